package core;

/**
 * Stand-in: FirebaseApp.getInstance(name) under the name the merged class app.analytics.EventBridge
 * uses. The run has one app, "[DEFAULT]" (firebase-common is not on the class path here); it
 * stands as its name, and any other name does not exist.
 */
public final class AppRegistry {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private AppRegistry() {
    }

    public static Object byName(String name) {
        if (!DEFAULT_APP_NAME.equals(name)) {
            throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
        }
        return name;
    }
}
