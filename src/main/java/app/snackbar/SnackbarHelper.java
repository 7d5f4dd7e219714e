package app.snackbar;

import android.app.Activity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import util.AppUtils;

/**
 * The snackbar of a host that is not the main screen (which has its own showSnackbar): built on
 * the host's coordinator layout, with an optional action; the caller shows it.
 */
public final class SnackbarHelper {
    private SnackbarHelper() {
    }

    public static Snackbar showSnackbar(Activity activity, CoordinatorLayout root, int textRes, int duration,
            Integer actionRes, View.OnClickListener listener) {
        return AppUtils.showSnackbar(activity, root, textRes, duration, actionRes, listener);
    }
}
