// Stand-in: stdlib.Collections is a readable name for kotlin.collections.CollectionsKt; first(list)
// and getOrNull(index, list) hand on to the real list.first() and list.getOrNull(index).
package stdlib;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Collections {
    private Collections() {
    }

    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
