/*
 * Shared RxJava default callbacks and argument checks. The two consumers are SwitchConsumer
 * instances: mode 0 ignores its value, and mode 3 routes errors to RxJavaPlugins.
 */
package rx.support;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import java.util.Comparator;

public abstract class RxDefaults {
    public static final Action NOOP_ACTION = Functions.EMPTY_ACTION;
    public static final Function IDENTITY_FUNCTION = Functions.identity();
    public static final Runnable VALUE_FUNCTION = Functions.EMPTY_RUNNABLE;
    public static final SwitchConsumer EMPTY_CONSUMER = new SwitchConsumer(0);
    public static final SwitchConsumer ERROR_CONSUMER = new SwitchConsumer(3);
    public static final Comparator NATURAL_ORDER = Functions.naturalComparator();

    public static void requireNonNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    public static void requirePositive(int value, String name) {
        if (value <= 0) {
            // Zero and negative values fail: requirePositive(0, "bufferSize") throws with the
            // message "bufferSize > 0 required but it was 0".
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
    }
}
