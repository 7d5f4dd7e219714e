/*
 * Gives typed access to the views of the add-subject layout. inflate builds the layout and hands
 * its root to bind, which finds the app bar and the five rows under that root one after another.
 * The app bar view goes on to ActionButtonsBinding.bind, and everything is stored in final fields
 * through the constructor. The first lookup that comes back null ends bind with a
 * NullPointerException naming that view, so no binding is returned with a row missing.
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
 * Binding for R.layout.activity_add_subject: the app bar and the name, color, room, instructor
 * and notes rows.
 */
public final class ActivityAddSubjectBinding {
  @NonNull public final CoordinatorLayout rootView;

  /**
   * Built from the appBar view found in bind, not looked up under an ID of its own.
   */
  @NonNull public final ActionButtonsBinding actionButtons;

  @NonNull public final MaterialRow nameRow;

  @NonNull public final MaterialRow colorRow;

  @NonNull public final MaterialRow roomRow;

  @NonNull public final MaterialRow instructorRow;

  @NonNull public final MaterialRow notesRow;

  /**
   * Stores the views as given and checks nothing; bind is the path that verifies each one exists.
   */
  public ActivityAddSubjectBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull ActionButtonsBinding actionButtons,
      @NonNull MaterialRow nameRow,
      @NonNull MaterialRow colorRow,
      @NonNull MaterialRow roomRow,
      @NonNull MaterialRow instructorRow,
      @NonNull MaterialRow notesRow) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.nameRow = nameRow;
    this.colorRow = colorRow;
    this.roomRow = roomRow;
    this.instructorRow = instructorRow;
    this.notesRow = notesRow;
  }

  @NonNull
  public static ActivityAddSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only lends layout parameters and the caller must still
    // attach or set the returned root itself.
    return bind(inflater.inflate(R.layout.activity_add_subject, parent, false));
  }

  /**
   * Looks the views up in layout order and names the first one that is missing.
   */
  @NonNull
  public static ActivityAddSubjectBinding bind(@NonNull View rootView) {
    // id always holds the ID of the current lookup, so a break lands on code that reports exactly
    // that view. Example: appBar and rowName found, rowColor not, means id is R.id.rowColor at the
    // break and the message ends in rowColor.
    int id = R.id.appBar;
    missingId:
    {
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ActionButtonsBinding actionButtons = ActionButtonsBinding.bind(appBar);

      id = R.id.rowName;
      MaterialRow nameRow = ViewBindings.findChildViewById(rootView, id);
      if (nameRow == null) {
        break missingId;
      }

      id = R.id.rowColor;
      MaterialRow colorRow = ViewBindings.findChildViewById(rootView, id);
      if (colorRow == null) {
        break missingId;
      }

      id = R.id.rowRoom;
      MaterialRow roomRow = ViewBindings.findChildViewById(rootView, id);
      if (roomRow == null) {
        break missingId;
      }

      id = R.id.rowInstructor;
      MaterialRow instructorRow = ViewBindings.findChildViewById(rootView, id);
      if (instructorRow == null) {
        break missingId;
      }

      id = R.id.rowNotes;
      MaterialRow notesRow = ViewBindings.findChildViewById(rootView, id);
      if (notesRow == null) {
        break missingId;
      }

      // The cast runs after every lookup, so a root that is not a CoordinatorLayout only fails,
      // with ClassCastException, once all views were found.
      return new ActivityAddSubjectBinding((CoordinatorLayout) rootView, actionButtons, nameRow, colorRow,
          roomRow, instructorRow, notesRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
