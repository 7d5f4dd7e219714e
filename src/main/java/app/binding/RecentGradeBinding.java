package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.ui.views.RecentGradeView;

/**
 * The views of a RecentGradeView (R.layout.layout_recent_grade_object merged into it): the grade
 * badge (a colored circle with the value), the grade type and date, and the more button.
 */
public final class RecentGradeBinding {
  @NonNull public final RecentGradeView root;
  @NonNull public final ImageButton btnMore;
  @NonNull public final FrameLayout containerGrade;
  @NonNull public final ImageView imgValue;
  @NonNull public final MaterialTextView txtDate;
  @NonNull public final MaterialTextView txtGradeType;
  @NonNull public final MaterialTextView txtValue;

  public RecentGradeBinding(@NonNull RecentGradeView root, @NonNull ImageButton btnMore, @NonNull FrameLayout containerGrade,
      @NonNull ImageView imgValue, @NonNull MaterialTextView txtDate, @NonNull MaterialTextView txtGradeType,
      @NonNull MaterialTextView txtValue) {
    this.root = root;
    this.btnMore = btnMore;
    this.containerGrade = containerGrade;
    this.imgValue = imgValue;
    this.txtDate = txtDate;
    this.txtGradeType = txtGradeType;
    this.txtValue = txtValue;
  }
}
