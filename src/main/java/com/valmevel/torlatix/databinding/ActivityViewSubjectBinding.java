/*
 * Gives typed access to the subject-detail screen's views. inflate builds the layout and hands its
 * root to bind, which looks up the app bar, five rows, six labels, three recent-grade views and
 * the circular indicator one at a time. The app bar view is passed to ActionButtonsBinding.bind,
 * and the results go into final fields through the public constructor. A missing view stops bind
 * with a NullPointerException that names that view's resource, and the root is cast to
 * CoordinatorLayout only after every lookup succeeds.
 */
package com.valmevel.torlatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.views.MaterialRow;
import com.valmevel.torlatix.ui.views.RecentGradeView;

import layouts.ActionButtonsBinding;

/**
 * Binding for R.layout.activity_view_subject. Rows: row1 location, row2 instructor, row3 link,
 * row4 all grades, row5 color. Labels: label1 assignments, label2 overall (inside the spinner),
 * label3 other grades, label4 no grades, label5 exams, label6 overall. recentGrade1 to 3 show the
 * latest grades and spinner the overall grade.
 */
public final class ActivityViewSubjectBinding {
  @NonNull public final CoordinatorLayout rootView;

  /**
   * Derived from the appBar view inside bind rather than found under its own ID.
   */
  @NonNull public final ActionButtonsBinding actionButtons;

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

  @NonNull public final CircularProgressIndicator spinner;

  /**
   * Takes the views as they are and checks nothing; only bind verifies them against the layout.
   */
  public ActivityViewSubjectBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull ActionButtonsBinding actionButtons,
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
      @NonNull RecentGradeView recentGrade3,
      @NonNull CircularProgressIndicator spinner) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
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
    this.spinner = spinner;
  }

  @NonNull
  public static ActivityViewSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only lends layout parameters and the caller must attach or
    // set the root itself.
    return bind(inflater.inflate(R.layout.activity_view_subject, parent, false));
  }

  /**
   * Looks the views up in layout order and names the first one that is missing.
   */
  @NonNull
  public static ActivityViewSubjectBinding bind(@NonNull View rootView) {
    // id is updated before each lookup and left as is on a break, so the code after the block
    // reports the view that failed. Example: if rowUrl is missing, id holds R.id.rowUrl and the
    // message names rowUrl, even though the field for it is row3.
    int id = R.id.appBar;
    missingId:
    {
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ActionButtonsBinding actionButtons = ActionButtonsBinding.bind(appBar);

      // Field names follow position, not IDs: row1 to row5 come from rowLocation, rowInstructor,
      // rowUrl, rowAllGrades and rowColor in that order, so keep this mapping in step when the
      // layout changes.
      id = R.id.rowLocation;
      MaterialRow row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.rowInstructor;
      MaterialRow row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.rowUrl;
      MaterialRow row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.rowAllGrades;
      MaterialRow row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.rowColor;
      MaterialRow row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      // label1 to label6 come from txtAssignments, txtAverage, txtOthers, txtNoGrades, txtExams
      // and txtOverall, in that order.
      id = R.id.txtAssignments;
      MaterialTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.txtAverage;
      MaterialTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.txtOthers;
      MaterialTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.txtNoGrades;
      MaterialTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.txtExams;
      MaterialTextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.txtOverall;
      MaterialTextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.recentGrade1;
      RecentGradeView recentGrade1 = ViewBindings.findChildViewById(rootView, id);
      if (recentGrade1 == null) {
        break missingId;
      }

      id = R.id.recentGrade2;
      RecentGradeView recentGrade2 = ViewBindings.findChildViewById(rootView, id);
      if (recentGrade2 == null) {
        break missingId;
      }

      id = R.id.recentGrade3;
      RecentGradeView recentGrade3 = ViewBindings.findChildViewById(rootView, id);
      if (recentGrade3 == null) {
        break missingId;
      }

      // spinner is the view with ID progressAverage.
      id = R.id.progressAverage;
      CircularProgressIndicator spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; a root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new ActivityViewSubjectBinding((CoordinatorLayout) rootView, actionButtons, row1, row2, row3, row4, row5, label1, label2, label3, label4, label5, label6, recentGrade1, recentGrade2, recentGrade3, spinner);
    }
    // Reached only through a break, since the block ends in a return; getResourceName turns the
    // stored id into its full name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
