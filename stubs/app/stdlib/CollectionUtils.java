// Stand-in: app.stdlib.CollectionUtils is a readable name for kotlin.collections.CollectionsKt;
// each method hands on to the real one.
package app.stdlib;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** Iterable<Iterable>.flatten(), an ArrayList */
    public static ArrayList flatten(Iterable iterables) {
        return (ArrayList) CollectionsKt.flatten(iterables);
    }
}
