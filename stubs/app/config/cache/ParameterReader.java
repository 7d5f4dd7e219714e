package app.config.cache;

import android.util.Log;

/**
 * Part of the Remote Config stand-in, under the readable name the app's code uses for the
 * parameter reading helpers: the values a cache holds, and the log line for a missing value.
 */
public final class ParameterReader {
    private ParameterReader() {
    }

    /** The cache's values, or null when it holds none. */
    public static ConfigContainer readContainer(ConfigCache cache) {
        return cache.get();
    }

    public static void logMissingValue(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
