package checks;

/**
 * Part of the Firestore stand-in: Firestore's internal assertions (util.Assert): a failed check
 * or a fail() is an internal error and throws AssertionError with the formatted message.
 */
public final class Assertions {
    private Assertions() {
    }

    public static void check(boolean condition, String message) {
        if (!condition) {
            fail(message, new Object[0]);
        }
    }

    public static AssertionError fail(String format, Object[] args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }
}
