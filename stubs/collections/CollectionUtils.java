// Stand-in: collections.CollectionUtils is a readable name for kotlin.collections.CollectionsKt;
// sortedWith hands on to the real iterable.sortedWith(comparator).
package collections;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }
}
