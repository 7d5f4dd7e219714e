package compat;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Stand-in: ViewCompat.getFitsSystemWindows under the name the merged class app.analytics.EventBridge uses. */
public final class ViewInsetsHelper {
    private ViewInsetsHelper() {
    }

    public static boolean fitsSystemWindows(View view) {
        return ViewCompat.getFitsSystemWindows(view);
    }
}
