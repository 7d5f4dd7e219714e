package helpers;

import java.util.Arrays;

/**
 * Array helpers of the drawer's premium item.
 */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /** Whether the array holds an element equal to value. */
    public static boolean contains(Object value, Object[] array) {
        return Arrays.asList(array).contains(value);
    }
}
