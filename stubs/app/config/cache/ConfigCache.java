package app.config.cache;

/**
 * Part of the Remote Config stand-in: a store for one set of config values (the activated values
 * or the in-app defaults); empty until something is stored.
 */
public final class ConfigCache {
    private ConfigContainer container;

    public synchronized ConfigContainer get() {
        return container;
    }

    public synchronized void put(ConfigContainer container) {
        this.container = container;
    }
}
