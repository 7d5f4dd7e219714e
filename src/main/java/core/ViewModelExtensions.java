package core;

import app.util.AppUtils;

/**
 * The app's shared helpers (app.util.AppUtils) under the name the grade form uses.
 */
public final class ViewModelExtensions extends app.util.AppUtils {
    private ViewModelExtensions() {
    }
}
