package perf;

import android.content.SharedPreferences;

/**
 * Part of the Performance Monitoring stand-in (the perf library is not served here), under the
 * readable name the app's code uses: its settings file, opened once.
 */
public final class PerfPreferences {
    public SharedPreferences sharedPreferences;
}
