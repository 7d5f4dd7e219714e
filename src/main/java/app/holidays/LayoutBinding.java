/*
 * Stores the eight views of one holiday row in final fields. The constructor looks nothing up and
 * checks nothing, so callers must pass views already found in the row, and the @NonNull marks on
 * its parameters are not enforced at run time.
 */
package app.holidays;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

/**
 * Views of a holiday row (R.layout.layout_holiday_object), looked up by HolidayViewHolder. The
 * last constructor argument names the layout it was built for and is not kept.
 */
public final class LayoutBinding {
    @NonNull public final FrameLayout root;
    @NonNull public final ImageButton btnMore;
    @NonNull public final ImageView imgIcon;
    @NonNull public final LinearLayout subtitleContainer;
    @NonNull public final MaterialTextView txtDuration;
    @NonNull public final MaterialTextView txtStartDate;
    @NonNull public final MaterialTextView txtTitle;
    @NonNull public final View viewDivider;

    public LayoutBinding(@NonNull FrameLayout root, @NonNull View btnMore, @NonNull ImageView imgIcon,
            @NonNull LinearLayout subtitleContainer, @NonNull MaterialTextView txtDuration,
            @NonNull MaterialTextView txtStartDate, @NonNull MaterialTextView txtTitle, @NonNull View viewDivider,
            int layout) {
        this.root = root;
        // btnMore arrives typed as View and is cast here, so a view that is not an ImageButton
        // fails with ClassCastException while the binding is built, rather than later when the
        // button is used.
        this.btnMore = (ImageButton) btnMore;
        this.imgIcon = imgIcon;
        this.subtitleContainer = subtitleContainer;
        this.txtDuration = txtDuration;
        this.txtStartDate = txtStartDate;
        this.txtTitle = txtTitle;
        this.viewDivider = viewDivider;
    }
}
