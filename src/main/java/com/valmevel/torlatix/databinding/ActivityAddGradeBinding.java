/*
 * Maps the add-grade layout onto final fields in two steps. inflate creates the view tree
 * unattached and passes its root to bind. bind then finds the views one by one inside a labeled
 * block. Any miss breaks out of the block with the local id still set to the view that was sought,
 * and that id becomes the text of the thrown exception.
 */
package com.valmevel.torlatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.views.MaterialRow;

import layouts.ActionButtonsBinding;

/**
 * Binding for R.layout.activity_add_grade: the app bar and the grade, subject, grade type, date, weight and description rows.
 */
public final class ActivityAddGradeBinding {
  /**
   * The root handed to bind, cast to CoordinatorLayout there.
   */
  @NonNull public final CoordinatorLayout rootView;

  /**
   * Wraps the view found as R.id.appBar in its own binding.
   */
  @NonNull public final ActionButtonsBinding actionButtons;

  @NonNull public final MaterialRow gradeRow;

  @NonNull public final MaterialRow subjectRow;

  @NonNull public final MaterialRow gradeTypeRow;

  @NonNull public final MaterialRow dateRow;

  @NonNull public final MaterialRow weightRow;

  @NonNull public final MaterialRow descriptionRow;

  public ActivityAddGradeBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull ActionButtonsBinding actionButtons,
      @NonNull MaterialRow gradeRow,
      @NonNull MaterialRow subjectRow,
      @NonNull MaterialRow gradeTypeRow,
      @NonNull MaterialRow dateRow,
      @NonNull MaterialRow weightRow,
      @NonNull MaterialRow descriptionRow) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.gradeRow = gradeRow;
    this.subjectRow = subjectRow;
    this.gradeTypeRow = gradeTypeRow;
    this.dateRow = dateRow;
    this.weightRow = weightRow;
    this.descriptionRow = descriptionRow;
  }

  @NonNull
  public static ActivityAddGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // parent is used only for layout parameters because attachToParent is false, so the caller
    // attaches the root.
    return bind(inflater.inflate(R.layout.activity_add_grade, parent, false));
  }

  /**
   * Looks the views up in layout order and names the first one that is missing.
   */
  @NonNull
  public static ActivityAddGradeBinding bind(@NonNull View rootView) {
    // The local id always names the view being looked up at this point.
    int id = R.id.appBar;
    missingId:
    {
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ActionButtonsBinding actionButtons = ActionButtonsBinding.bind(appBar);

      // The lookups run in this order, so when several views are missing, only the first of them
      // is named.
      id = R.id.rowGrade;
      MaterialRow gradeRow = ViewBindings.findChildViewById(rootView, id);
      if (gradeRow == null) {
        break missingId;
      }

      id = R.id.rowSubject;
      MaterialRow subjectRow = ViewBindings.findChildViewById(rootView, id);
      if (subjectRow == null) {
        break missingId;
      }

      id = R.id.rowGradeType;
      MaterialRow gradeTypeRow = ViewBindings.findChildViewById(rootView, id);
      if (gradeTypeRow == null) {
        break missingId;
      }

      id = R.id.rowDate;
      MaterialRow dateRow = ViewBindings.findChildViewById(rootView, id);
      if (dateRow == null) {
        break missingId;
      }

      id = R.id.rowWeight;
      MaterialRow weightRow = ViewBindings.findChildViewById(rootView, id);
      if (weightRow == null) {
        break missingId;
      }

      id = R.id.rowDescription;
      MaterialRow descriptionRow = ViewBindings.findChildViewById(rootView, id);
      if (descriptionRow == null) {
        break missingId;
      }

      // Runs once all seven lookups succeed. A root of another type fails here with
      // ClassCastException.
      return new ActivityAddGradeBinding((CoordinatorLayout) rootView, actionButtons, gradeRow, subjectRow, gradeTypeRow, dateRow, weightRow, descriptionRow);
    }
    // Example: with rowWeight missing, id is R.id.rowWeight at the break, and the message ends in
    // id/rowWeight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
