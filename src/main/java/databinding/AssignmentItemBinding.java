/*
 * Holds the views of one assignment row as final fields, so code that fills the row reads each
 * view directly instead of searching the layout again. The constructor only stores what it is
 * given and does no lookup of its own. The caller must therefore pass views that really belong to
 * that row.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of an assignment row (R.layout.layout_assignment_object): the card, its badges and its
 * texts.
 */
public final class AssignmentItemBinding {
    @NonNull public final MaterialCardView rootView;
    @NonNull public final LinearLayout badgeContainer;
    @NonNull public final ImageButton btnMore;
    @NonNull public final ImageView imgCompleted;
    @NonNull public final ImageView imgHasAttachments;
    @NonNull public final ImageView imgHasReminder;
    @NonNull public final ImageView imgIcon;
    @NonNull public final ImageView imgImportant;
    @NonNull public final MaterialTextView txtDescription;
    @NonNull public final MaterialTextView txtSubjectName;
    @NonNull public final MaterialTextView txtTitle;

    public AssignmentItemBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout badgeContainer,
            @NonNull ImageButton btnMore, @NonNull ImageView imgCompleted, @NonNull ImageView imgHasAttachments,
            @NonNull ImageView imgHasReminder, @NonNull ImageView imgIcon, @NonNull ImageView imgImportant,
            @NonNull MaterialTextView txtDescription, @NonNull MaterialTextView txtSubjectName,
            @NonNull MaterialTextView txtTitle) {
        this.rootView = rootView;
        this.badgeContainer = badgeContainer;
        this.btnMore = btnMore;
        this.imgCompleted = imgCompleted;
        this.imgHasAttachments = imgHasAttachments;
        this.imgHasReminder = imgHasReminder;
        this.imgIcon = imgIcon;
        this.imgImportant = imgImportant;
        this.txtDescription = txtDescription;
        this.txtSubjectName = txtSubjectName;
        this.txtTitle = txtTitle;
    }
}
