package databinding;

import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of an attendance record's card (R.layout.layout_attendance_object), looked up by its
 * AttendanceViewHolder: the More button, the excused mark, the category icon and label, the date
 * line and the subject's name.
 */
public final class ActionsBinding {
    @NonNull public final MaterialCardView root;
    @NonNull public final ImageButton btnMore;
    @NonNull public final ImageView imgExcused;
    @NonNull public final ImageView icon;
    @NonNull public final MaterialTextView label;
    @NonNull public final MaterialTextView summary;
    @NonNull public final MaterialTextView subjectName;

    public ActionsBinding(@NonNull MaterialCardView root, @NonNull ImageButton btnMore, @NonNull ImageView imgExcused,
            @NonNull ImageView imgIcon, @NonNull MaterialTextView txtAttendanceCategory, @NonNull MaterialTextView txtDate,
            @NonNull MaterialTextView txtSubjectName) {
        this.root = root;
        this.btnMore = btnMore;
        this.imgExcused = imgExcused;
        this.icon = imgIcon;
        this.label = txtAttendanceCategory;
        this.summary = txtDate;
        this.subjectName = txtSubjectName;
    }
}
