package databinding;

import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Views of a semester row of the semester picker (R.layout.layout_semester_dialog_object), looked
 * up by its SemesterViewHolder: the progress spinner, the More button and the title.
 */
public final class ItemSemesterBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ProgressBar activityIndicator;
    @NonNull public final ImageButton btnMore;
    @NonNull public final MaterialTextView txtSemesterTitle;

    public ItemSemesterBinding(@NonNull ConstraintLayout root, @NonNull ProgressBar activityIndicator,
            @NonNull ImageButton btnMore, @NonNull MaterialTextView txtSemesterTitle) {
        this.root = root;
        this.activityIndicator = activityIndicator;
        this.btnMore = btnMore;
        this.txtSemesterTitle = txtSemesterTitle;
    }
}
