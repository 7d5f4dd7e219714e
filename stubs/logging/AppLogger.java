package logging;

import android.util.Log;

/** Part of the In-App Messaging stand-in: its debug log, under the readable name the app's code uses. */
public final class AppLogger {
    private AppLogger() {
    }

    public static void debug(String message) {
        Log.d("FIAM.Headless", message);
    }
}
