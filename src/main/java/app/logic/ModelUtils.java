package app.logic;

/**
 * The app's shared helpers (app.util.AppUtils) under the name the attendance lists use.
 */
public final class ModelUtils extends app.util.AppUtils {
    private ModelUtils() {
    }
}
