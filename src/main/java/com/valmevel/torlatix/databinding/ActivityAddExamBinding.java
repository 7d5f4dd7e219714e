/*
 * Turns the add-exam layout into typed view fields. inflate builds the layout without attaching it
 * and hands the root to bind, which fetches each required view by id and either returns a filled
 * binding or throws. bind keeps the id it is seeking in one local, so leaving the labeled block
 * early leaves that id behind for the error message.
 */
package com.valmevel.torlatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.views.MaterialRow;

import layouts.ActionButtonsBinding;

/**
 * Binding for R.layout.activity_add_exam: the app bar, the title, subject, date, start time, duration and location rows, and the example text.
 */
public final class ActivityAddExamBinding {
  /**
   * The layout's root view as it was passed to bind, cast to CoordinatorLayout.
   */
  @NonNull public final CoordinatorLayout rootView;

  /**
   * Built by ActionButtonsBinding.bind from the view found as R.id.appBar.
   */
  @NonNull public final ActionButtonsBinding actionButtons;

  @NonNull public final MaterialRow titleRow;

  @NonNull public final MaterialRow subjectRow;

  @NonNull public final MaterialRow dateRow;

  @NonNull public final MaterialRow startTimeRow;

  @NonNull public final MaterialRow durationRow;

  @NonNull public final MaterialRow locationRow;

  @NonNull public final MaterialTextView txtExample;

  public ActivityAddExamBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull ActionButtonsBinding actionButtons,
      @NonNull MaterialRow titleRow,
      @NonNull MaterialRow subjectRow,
      @NonNull MaterialRow dateRow,
      @NonNull MaterialRow startTimeRow,
      @NonNull MaterialRow durationRow,
      @NonNull MaterialRow locationRow,
      @NonNull MaterialTextView txtExample) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.titleRow = titleRow;
    this.subjectRow = subjectRow;
    this.dateRow = dateRow;
    this.startTimeRow = startTimeRow;
    this.durationRow = durationRow;
    this.locationRow = locationRow;
    this.txtExample = txtExample;
  }

  @NonNull
  public static ActivityAddExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // attachToParent is false, so parent only supplies layout parameters and the caller must add
    // the returned root itself.
    return bind(inflater.inflate(R.layout.activity_add_exam, parent, false));
  }

  /**
   * Looks the views up in layout order and names the first one that is missing.
   */
  @NonNull
  public static ActivityAddExamBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup and is the only record of which view failed.
    int id = R.id.appBar;
    missingId:
    {
      // findChildViewById searches beneath rootView, so the root itself never matches an id.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ActionButtonsBinding actionButtons = ActionButtonsBinding.bind(appBar);

      id = R.id.rowTitle;
      MaterialRow titleRow = ViewBindings.findChildViewById(rootView, id);
      if (titleRow == null) {
        break missingId;
      }

      id = R.id.rowSubject;
      MaterialRow subjectRow = ViewBindings.findChildViewById(rootView, id);
      if (subjectRow == null) {
        break missingId;
      }

      id = R.id.rowDate;
      MaterialRow dateRow = ViewBindings.findChildViewById(rootView, id);
      if (dateRow == null) {
        break missingId;
      }

      id = R.id.rowStartTime;
      MaterialRow startTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (startTimeRow == null) {
        break missingId;
      }

      id = R.id.rowDuration;
      MaterialRow durationRow = ViewBindings.findChildViewById(rootView, id);
      if (durationRow == null) {
        break missingId;
      }

      id = R.id.rowLocation;
      MaterialRow locationRow = ViewBindings.findChildViewById(rootView, id);
      if (locationRow == null) {
        break missingId;
      }

      id = R.id.txtExample;
      MaterialTextView txtExample = ViewBindings.findChildViewById(rootView, id);
      if (txtExample == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new ActivityAddExamBinding((CoordinatorLayout) rootView, actionButtons, titleRow, subjectRow, dateRow, startTimeRow, durationRow, locationRow, txtExample);
    }
    // Example: if rowDate is absent, id still holds R.id.rowDate, so the message ends in
    // id/rowDate and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
