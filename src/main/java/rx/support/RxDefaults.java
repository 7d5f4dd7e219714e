package rx.support;

import functions.FunctionFactory;

import operators.ComparatorFactory;
import operators.ConstantFactory;

/**
 * Shared default functions and consumers, plus argument checks.
 */
public abstract class RxDefaults {
    public static final ConstantFactory NOOP_ACTION = new ConstantFactory(6);
    public static final FunctionFactory IDENTITY_FUNCTION = new FunctionFactory(1);
    public static final ConstantFactory VALUE_FUNCTION = new ConstantFactory(5);
    public static final SwitchConsumer EMPTY_CONSUMER = new SwitchConsumer(0);
    /**
     * Any mode other than 0 gives the error behaviour.
     */
    public static final SwitchConsumer ERROR_CONSUMER = new SwitchConsumer(3);
    public static final ComparatorFactory NATURAL_ORDER = new ComparatorFactory(7);

    public static void requireNonNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    public static void requirePositive(int value, String name) {
        // Zero is rejected as well as negatives. For example, value 0 named "size" gives "size > 0
        // required but it was 0".
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
    }
}
