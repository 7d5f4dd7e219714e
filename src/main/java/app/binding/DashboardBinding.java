/*
 * Groups the views of one CoordinatorLayout-rooted layout into final fields: a nested
 * ActionButtonsBinding, a frame, a circular spinner and a linear progress bar, five MaterialRow
 * rows, six text labels and three RecentGradeView views. The constructor only assigns the fields
 * from its arguments, so whoever builds an instance must already have found every view.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.ui.views.MaterialRow;
import com.valmevel.torlatix.ui.views.RecentGradeView;

import layouts.ActionButtonsBinding;

public final class DashboardBinding {
  /**
   * Binding of an included layout, kept whole so that its own views are reached through it rather
   * than being copied into this class.
   */
  @NonNull public final ActionButtonsBinding includedBinding;

  @NonNull public final FrameLayout frame;

  @NonNull public final CircularProgressIndicator spinner;

  @NonNull public final LinearProgressIndicator progressBar;

  /**
   * The numbered names row1 to row5 carry no meaning of their own; which row is which depends only
   * on the order in which the caller passes them.
   */
  @NonNull public final MaterialRow row1;

  @NonNull public final MaterialRow row2;

  @NonNull public final MaterialRow row3;

  @NonNull public final MaterialRow row4;

  @NonNull public final MaterialRow row5;

  @NonNull public final MaterialTextView label1;

  @NonNull public final MaterialTextView label2;

  @NonNull public final MaterialTextView label3;

  @NonNull public final MaterialTextView label4;

  @NonNull public final MaterialTextView label5;

  @NonNull public final MaterialTextView label6;

  @NonNull public final RecentGradeView recentGrade1;

  @NonNull public final RecentGradeView recentGrade2;

  @NonNull public final RecentGradeView recentGrade3;

  public DashboardBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull ActionButtonsBinding includedBinding,
      @NonNull FrameLayout frame,
      @NonNull CircularProgressIndicator spinner,
      @NonNull LinearProgressIndicator progressBar,
      @NonNull MaterialRow row1,
      @NonNull MaterialRow row2,
      @NonNull MaterialRow row3,
      @NonNull MaterialRow row4,
      @NonNull MaterialRow row5,
      @NonNull MaterialTextView label1,
      @NonNull MaterialTextView label2,
      @NonNull MaterialTextView label3,
      @NonNull MaterialTextView label4,
      @NonNull MaterialTextView label5,
      @NonNull MaterialTextView label6,
      @NonNull RecentGradeView recentGrade1,
      @NonNull RecentGradeView recentGrade2,
      @NonNull RecentGradeView recentGrade3) {
    this.includedBinding = includedBinding;
    this.frame = frame;
    this.spinner = spinner;
    this.progressBar = progressBar;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.recentGrade1 = recentGrade1;
    this.recentGrade2 = recentGrade2;
    this.recentGrade3 = recentGrade3;
  }
}
