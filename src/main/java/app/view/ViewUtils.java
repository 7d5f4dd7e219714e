package app.view;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

/**
 * Small helpers of the app's views.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Shows text as the view's tooltip on long press (and on hover), on every API level. */
    public static void setTooltipTextCompat(View view, CharSequence text) {
        TooltipCompat.setTooltipText(view, text);
    }
}
