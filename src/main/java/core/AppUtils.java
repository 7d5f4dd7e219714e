package core;

/**
 * The app's shared helpers (app.util.AppUtils) under the name this package's callers use.
 */
public final class AppUtils extends app.util.AppUtils {
    private AppUtils() {
    }
}
