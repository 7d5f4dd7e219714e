package diagnostics;

import android.util.Log;

/** Part of the Firestore stand-in: its assertions and debug log, under the readable name the app's code uses. */
public final class Checks {
    private Checks() {
    }

    public static void require(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + message);
        }
    }

    public static void debug(String tag, String message) {
        Log.d("Firestore", tag + ": " + message);
    }
}
