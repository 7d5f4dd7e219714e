package app.util;

/**
 * The app's shared helpers (AppUtils) under the name the agenda's date filter and actions use.
 */
public final class ModelUtils extends AppUtils {
    private ModelUtils() {
    }
}
