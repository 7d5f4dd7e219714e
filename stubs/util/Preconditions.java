package util;

import android.util.Log;

/**
 * Stand-in for the local cache library's logger and assertions as its AsyncQueue calls them:
 * logMessage(level, tag, format, args) writes to android.util.Log (1 debug, 2 and above warning);
 * checkState and failFormat throw an AssertionError with the message.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void logMessage(int level, String tag, String format, Object... args) {
        String message = args.length == 0 ? format : String.format(format, args);
        if (level >= 2) {
            Log.w(tag, message);
        } else {
            Log.d(tag, message);
        }
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
        }
    }

    public static void failFormat(String format, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }
}
