package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of a grade row of the grade list (R.layout.layout_grade_object), looked up by its
 * GradeViewHolder: the More button, the value container, the grade type icon, the value
 * indicator, the subtitle with date and grade type, the subject name and the value. The last
 * constructor argument names the layout it was built for and is not kept.
 */
public final class ActivityBinding {
    @NonNull public final MaterialCardView root;
    @NonNull public final ImageButton btnMore;
    @NonNull public final FrameLayout containerGrade;
    @NonNull public final ImageView imgIcon;
    @NonNull public final ImageView imgValue;
    @NonNull public final LinearLayout subtitleContainer;
    @NonNull public final MaterialTextView txtDate;
    @NonNull public final MaterialTextView txtGradeType;
    @NonNull public final MaterialTextView txtSubjectName;
    @NonNull public final MaterialTextView txtValue;

    public ActivityBinding(@NonNull MaterialCardView root, @NonNull View btnMore, @NonNull FrameLayout containerGrade,
            @NonNull ImageView imgIcon, @NonNull ImageView imgValue, @NonNull LinearLayout subtitleContainer,
            @NonNull MaterialTextView txtDate, @NonNull MaterialTextView txtGradeType,
            @NonNull MaterialTextView txtSubjectName, @NonNull MaterialTextView txtValue, int layout) {
        this.root = root;
        this.btnMore = (ImageButton) btnMore;
        this.containerGrade = containerGrade;
        this.imgIcon = imgIcon;
        this.imgValue = imgValue;
        this.subtitleContainer = subtitleContainer;
        this.txtDate = txtDate;
        this.txtGradeType = txtGradeType;
        this.txtSubjectName = txtSubjectName;
        this.txtValue = txtValue;
    }
}
