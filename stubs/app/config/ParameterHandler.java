package app.config;

import app.config.cache.ConfigCache;
import app.config.cache.ConfigContainer;
import app.config.cache.ParameterReader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * Part of the Remote Config stand-in: reads a parameter from the activated values, then from the
 * in-app defaults, then falls back to the type's static default (false, ""). No config is fetched
 * here, so both caches stay as the app leaves them.
 */
public final class ParameterHandler {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCache activeCache = new ConfigCache();
    public final ConfigCache defaultsCache = new ConfigCache();

    /** Called with the key and the values a parameter was read from. */
    public interface Listener {
        void onParameterRead(String key, ConfigContainer container);
    }

    private final List<Listener> listeners = new ArrayList<>();

    public String getString(String key) {
        String active = read(activeCache, key);
        if (active != null) {
            notifyListeners(ParameterReader.readContainer(activeCache), key);
            return active;
        }
        String fallback = read(defaultsCache, key);
        if (fallback != null) {
            return fallback;
        }
        ParameterReader.logMissingValue(key, "String");
        return "";
    }

    public boolean getBoolean(String key) {
        String value = read(activeCache, key);
        if (value != null) {
            notifyListeners(ParameterReader.readContainer(activeCache), key);
        } else {
            value = read(defaultsCache, key);
        }
        if (value == null) {
            ParameterReader.logMissingValue(key, "Boolean");
            return false;
        }
        return TRUE.matcher(value).matches();
    }

    public void notifyListeners(ConfigContainer container, String key) {
        if (container == null) {
            return;
        }
        List<Listener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (Listener listener : copy) {
            listener.onParameterRead(key, container);
        }
    }

    private static String read(ConfigCache cache, String key) {
        ConfigContainer container = ParameterReader.readContainer(cache);
        if (container == null) {
            return null;
        }
        try {
            return container.values.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }
}
