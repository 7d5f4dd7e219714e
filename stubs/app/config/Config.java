package app.config;

/**
 * Stand-in for Firebase Remote Config under the readable name the app's code uses. The served
 * firebase-config needs an initialized FirebaseApp (a project's settings) and fetches from the
 * network; the app's code also reads its internal parameter handler. Here nothing is fetched: the
 * values are the app's in-app defaults, or the static defaults when it sets none.
 */
public final class Config {
    private static Config instance;

    public final ParameterHandler handler = new ParameterHandler();

    private Config() {
    }

    public static synchronized Config instance() {
        if (instance == null) {
            instance = new Config();
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        return handler.getBoolean(key);
    }
}
