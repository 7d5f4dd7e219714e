/*
 * Gives typed access to the add-attendance screen's views. inflate builds the layout and passes
 * its root to bind, which finds the app bar, the subject, category, date and time rows, the
 * excused switch and the notes row in that order. The app bar view is handed to
 * ActionButtonsBinding.bind, and all results are stored through the constructor. The first lookup
 * that returns null makes bind throw a NullPointerException naming that view.
 */
package com.valmevel.torlatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.views.MaterialRow;

import layouts.ActionButtonsBinding;

/**
 * Binding for R.layout.activity_add_attendance: the app bar, the subject, category, date, time and notes rows, and the excused switch.
 */
public final class AddAttendanceActivityBinding {
  @NonNull public final CoordinatorLayout rootView;

  /**
   * Built from the appBar view found in bind, not from an ID of its own.
   */
  @NonNull public final ActionButtonsBinding actionButtons;

  @NonNull public final MaterialRow subjectRow;

  @NonNull public final MaterialRow categoryRow;

  @NonNull public final MaterialRow dateRow;

  @NonNull public final MaterialRow timeRow;

  /**
   * A SwitchMaterial, not a MaterialRow, despite the field name; found under switchExcused.
   */
  @NonNull public final SwitchMaterial switchRow;

  @NonNull public final MaterialRow notesRow;

  /**
   * Stores the views as given with no checks; bind is the path that confirms each exists.
   */
  public AddAttendanceActivityBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull ActionButtonsBinding actionButtons,
      @NonNull MaterialRow subjectRow,
      @NonNull MaterialRow categoryRow,
      @NonNull MaterialRow dateRow,
      @NonNull MaterialRow timeRow,
      @NonNull SwitchMaterial switchRow,
      @NonNull MaterialRow notesRow) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.subjectRow = subjectRow;
    this.categoryRow = categoryRow;
    this.dateRow = dateRow;
    this.timeRow = timeRow;
    this.switchRow = switchRow;
    this.notesRow = notesRow;
  }

  @NonNull
  public static AddAttendanceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the caller attaches the
    // root.
    return bind(inflater.inflate(R.layout.activity_add_attendance, parent, false));
  }

  /**
   * Looks the views up in layout order and names the first one that is missing.
   */
  @NonNull
  public static AddAttendanceActivityBinding bind(@NonNull View rootView) {
    // id is set before each lookup and kept on a break, so the code after the block names the view
    // that failed. Example: if rowTime is missing, the earlier four lookups succeed, id holds
    // R.id.rowTime and the message ends in rowTime.
    int id = R.id.appBar;
    missingId:
    {
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ActionButtonsBinding actionButtons = ActionButtonsBinding.bind(appBar);

      id = R.id.rowSubject;
      MaterialRow subjectRow = ViewBindings.findChildViewById(rootView, id);
      if (subjectRow == null) {
        break missingId;
      }

      id = R.id.rowCategory;
      MaterialRow categoryRow = ViewBindings.findChildViewById(rootView, id);
      if (categoryRow == null) {
        break missingId;
      }

      id = R.id.rowDate;
      MaterialRow dateRow = ViewBindings.findChildViewById(rootView, id);
      if (dateRow == null) {
        break missingId;
      }

      id = R.id.rowTime;
      MaterialRow timeRow = ViewBindings.findChildViewById(rootView, id);
      if (timeRow == null) {
        break missingId;
      }

      id = R.id.switchExcused;
      SwitchMaterial switchRow = ViewBindings.findChildViewById(rootView, id);
      if (switchRow == null) {
        break missingId;
      }

      id = R.id.rowNotes;
      MaterialRow notesRow = ViewBindings.findChildViewById(rootView, id);
      if (notesRow == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a CoordinatorLayout
      // then throws ClassCastException.
      return new AddAttendanceActivityBinding((CoordinatorLayout) rootView, actionButtons, subjectRow, categoryRow, dateRow, timeRow, switchRow, notesRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
