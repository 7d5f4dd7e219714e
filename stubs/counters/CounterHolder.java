package counters;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a library's counters (app.tasks.RunnableDispatcher kind 23 refreshes them):
 * refresh(reset) writes the counts to the preferences and, when reset, starts them again at zero.
 */
public final class CounterHolder {
    private final SharedPreferences prefs;
    private final Map<String, Long> counts = new HashMap<>();

    public CounterHolder(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public synchronized void refresh(boolean reset) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, Long> entry : counts.entrySet()) {
            editor.putLong(entry.getKey(), entry.getValue());
        }
        editor.apply();
        if (reset) {
            counts.clear();
        }
    }
}
