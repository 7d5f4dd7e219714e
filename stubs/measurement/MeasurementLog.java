package measurement;

import android.util.Log;

/**
 * Part of the Analytics stand-in (analytics sends nothing anywhere here): the measurement log, two
 * channels that write to the device log under the tag "FA".
 */
public final class MeasurementLog {
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void log(String message, Object value) {
            Log.println(priority, "FA", message + ", " + value);
        }
    }

    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel error = new Channel(Log.ERROR);
}
