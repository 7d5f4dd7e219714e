// Stand-in: stdlib.ArrayUtils is a readable name for kotlin.collections.ArraysKt; take(n, array)
// hands on to the real array.take(n).
package stdlib;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static List take(int n, Object[] array) {
        return ArraysKt.take(array, n);
    }
}
