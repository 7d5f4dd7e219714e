// Stand-in: app.runtime.ArrayUtils is a readable name for kotlin.collections.ArraysKt;
// contains(element, array) and indexOf(element, array) hand on to the real array.contains(element)
// and array.indexOf(element).
package app.runtime;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static boolean contains(Object element, Object[] array) {
        return ArraysKt.contains(array, element);
    }

    public static int indexOf(Object element, Object[] array) {
        return ArraysKt.indexOf(array, element);
    }
}
