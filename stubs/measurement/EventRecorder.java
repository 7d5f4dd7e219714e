package measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the Analytics stand-in: records events and user properties locally for the run (the
 * device log and an in-memory list); nothing is sent anywhere.
 */
public final class EventRecorder {
    private final List<String> events = new ArrayList<>();
    private final Map<String, Object> properties = new HashMap<>();

    public synchronized void log(String origin, String name, Bundle params, long timestamp) {
        String entry = origin + ":" + name + " " + params + " @" + timestamp;
        events.add(entry);
        Log.d("FA", "Logging event " + entry);
    }

    public void logInternal(String origin, String name, Bundle params, boolean fromApp, boolean checkParams, long timestamp) {
        log(origin, name, params, timestamp);
    }

    public synchronized void setProperty(String origin, String name, Object value, long timestamp) {
        properties.put(name, value);
        Log.d("FA", "Setting user property " + origin + ":" + name + " = " + value + " @" + timestamp);
    }
}
