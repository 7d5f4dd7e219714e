package viewcompat;

import android.view.ViewGroup;

/** Margins of layout parameters in the layout direction. */
public final class MarginUtils {
    private MarginUtils() {
    }

    public static int getMarginStart(ViewGroup.MarginLayoutParams params) {
        return params.getMarginStart();
    }
}
