package logging;

import android.util.Log;

/** Part of the In-App Messaging stand-in: its log, under the readable name the app's code uses. */
public final class Logger {
    private Logger() {
    }

    public static void info(String message) {
        Log.i("FIAM.Headless", message);
    }

    public static void debug(String message) {
        Log.d("FIAM.Headless", message);
    }
}
