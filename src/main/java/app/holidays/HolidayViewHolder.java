/*
 * Holds one holiday row. The constructor looks up each required child view, wraps them in a
 * LayoutBinding and attaches two click listeners. HolidaysAdapter fills the mutable fields on
 * every bind, and the listeners read those fields at tap time.
 */
package app.holidays;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import recycler.BaseViewHolder;
import app.torlatix.models.Holiday;
import app.views.ViewFinder;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

public final class HolidayViewHolder extends BaseViewHolder {
    public static final int STABILITY;

    /**
     * This is set by the adapter on bind and stays null until then; while it is null, row taps do
     * nothing.
     */
    public HolidaysFragmentRef fragmentRef;
    public Holiday holiday;
    public final LayoutBinding binding;
    /**
     * Search text copied from the adapter and used to highlight matches in the title; it starts
     * empty.
     */
    public String subtitleText = "";

    static {
        STABILITY = 0;
    }

    public HolidayViewHolder(View itemView) {
        super(itemView);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.btnMore;
        // Each lookup runs only if the previous view was found, and missingId is advanced before
        // each lookup. On failure it therefore names the first absent view: if imgIcon is missing,
        // missingId is still R.id.imgIcon when the chain ends.
        View btnMore = (ImageButton) ViewFinder.findChildViewById(itemView, R.id.btnMore);
        if (btnMore != null) {
            missingId = R.id.imgIcon;
            ImageView imgIcon = (ImageView) ViewFinder.findChildViewById(itemView, R.id.imgIcon);
            if (imgIcon != null) {
                missingId = R.id.subtitleContainer;
                LinearLayout subtitleContainer = (LinearLayout) ViewFinder.findChildViewById(itemView, R.id.subtitleContainer);
                if (subtitleContainer != null) {
                    missingId = R.id.txtDuration;
                    MaterialTextView txtDuration = (MaterialTextView) ViewFinder.findChildViewById(itemView, R.id.txtDuration);
                    if (txtDuration != null) {
                        missingId = R.id.txtStartDate;
                        MaterialTextView txtStartDate = (MaterialTextView) ViewFinder.findChildViewById(itemView, R.id.txtStartDate);
                        if (txtStartDate != null) {
                            missingId = R.id.txtTitle;
                            MaterialTextView txtTitle = (MaterialTextView) ViewFinder.findChildViewById(itemView, R.id.txtTitle);
                            if (txtTitle != null) {
                                missingId = R.id.viewDivider;
                                View viewDivider = ViewFinder.findChildViewById(itemView, R.id.viewDivider);
                                if (viewDivider != null) {
                                    // The root view is cast to FrameLayout, so a row layout with
                                    // any other root type throws ClassCastException here.
                                    binding = new LayoutBinding((FrameLayout) itemView, btnMore, imgIcon,
                                            subtitleContainer, txtDuration, txtStartDate, txtTitle, viewDivider, 13);
                                    // The more button gets mode 0 (popup menu) and the whole row
                                    // gets mode 1 (open the holiday). Both listeners keep this
                                    // holder.
                                    btnMore.setOnClickListener(new HolidayClickListener(this, 0));
                                    itemView.setOnClickListener(new HolidayClickListener(this, 1));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; the resource name of the absent view
        // goes into the exception message.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
