package app.helpers;

/**
 * The app's shared helpers (app.util.AppUtils) under the name the assignment form uses.
 */
public final class CommonUtils extends app.util.AppUtils {
    private CommonUtils() {
    }
}
