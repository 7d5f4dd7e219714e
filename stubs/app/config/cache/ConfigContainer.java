package app.config.cache;

import org.json.JSONObject;

/**
 * Part of the Remote Config stand-in: one set of config values (key to value) as stored in a
 * config cache.
 */
public final class ConfigContainer {
    public final JSONObject values;

    public ConfigContainer(JSONObject values) {
        this.values = values;
    }
}
