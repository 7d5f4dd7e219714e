package compat;

import android.view.View;

/** Stand-in: ViewCompat.isLaidOut under the name the merged class app.ui.sidesheet.CallbackDispatcher uses. */
public final class ViewLayoutCompat {
    private ViewLayoutCompat() {
    }

    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }
}
