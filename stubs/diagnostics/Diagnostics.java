package diagnostics;

import android.util.Log;

/**
 * Stand-in for the local cache library's logger and assertion helper, as the merged runnable
 * app.tasks.RunnableDispatcher calls them: log(level, tag, format, args) writes the formatted line
 * to android.util.Log (1 debug, 2 and above warning); hardAssert fails when its condition is false.
 */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void log(int level, String tag, String format, Object... args) {
        String message = String.format(format, args);
        if (level >= 2) {
            Log.w(tag, message);
        } else {
            Log.d(tag, message);
        }
    }

    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
        }
    }
}
