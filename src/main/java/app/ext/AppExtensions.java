package app.ext;

/**
 * The app's shared helpers (app.util.AppUtils) under the name the instructors list uses.
 */
public final class AppExtensions extends app.util.AppUtils {
    private AppExtensions() {
    }
}
