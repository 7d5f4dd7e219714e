// Stand-in: views.ViewCompatUtils, the readable name the code uses for AppCompat's TooltipCompat
// (a tooltip on every API level). Hands on to androidx.appcompat.widget.TooltipCompat.
package views;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

public final class ViewCompatUtils {
    private ViewCompatUtils() {
    }

    /** TooltipCompat.setTooltipText(view, text). */
    public static void setTooltipTextCompat(View view, CharSequence text) {
        TooltipCompat.setTooltipText(view, text);
    }
}
