package util;

/** Whether an (unboxed) enum value is the given constant number, as the app's merged code checks. */
public final class EnumChecks {
    private EnumChecks() {
    }

    public static boolean isSame(int value, int constant) {
        return value == constant;
    }
}
