/*
 * Keeps direct references to the views of one task row, so the list code can fill the card, check
 * box, badge icons and texts without searching the view tree. The public constructor only stores
 * the eleven views it is given in public final fields, with no lookup or check, so every view must
 * come from the same inflated row.
 */
package p9;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of a task row (R.layout.layout_task_object): the card, its check box, badges and texts.
 */
public final class AssignmentItemBinding {
    @NonNull public final MaterialCardView rootView;
    @NonNull public final LinearLayout badgeContainer;
    @NonNull public final ImageButton btnMore;
    @NonNull public final MaterialCheckBox chbTitle;
    @NonNull public final ImageView imgFlag;
    @NonNull public final ImageView imgHasAttachments;
    @NonNull public final ImageView imgHasReminder;
    @NonNull public final ImageView imgWarning;
    @NonNull public final MaterialTextView txtDetails;
    @NonNull public final MaterialTextView txtLocation;
    @NonNull public final MaterialTextView txtTitle;

    /**
     * Arguments follow the field order. Four are ImageViews and three are MaterialTextViews, so
     * swapping two of the same type still compiles but binds the wrong view; for example,
     * imgFlag's view would end up in imgWarning.
     */
    public AssignmentItemBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout badgeContainer,
            @NonNull ImageButton btnMore, @NonNull MaterialCheckBox chbTitle, @NonNull ImageView imgFlag,
            @NonNull ImageView imgHasAttachments, @NonNull ImageView imgHasReminder, @NonNull ImageView imgWarning,
            @NonNull MaterialTextView txtDetails, @NonNull MaterialTextView txtLocation,
            @NonNull MaterialTextView txtTitle) {
        this.rootView = rootView;
        this.badgeContainer = badgeContainer;
        this.btnMore = btnMore;
        this.chbTitle = chbTitle;
        this.imgFlag = imgFlag;
        this.imgHasAttachments = imgHasAttachments;
        this.imgHasReminder = imgHasReminder;
        this.imgWarning = imgWarning;
        this.txtDetails = txtDetails;
        this.txtLocation = txtLocation;
        this.txtTitle = txtTitle;
    }
}
