/*
 * Gives typed access to the add-semester screen's views. inflate builds the layout and passes its
 * root to bind, which finds the app bar, the name, start and duration rows, the switch and the
 * example text one after another. The app bar view is passed to ActionButtonsBinding.bind, and the
 * results are stored through the constructor. Any lookup that returns null stops bind with a
 * NullPointerException naming that view.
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
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.views.MaterialRow;

import layouts.ActionButtonsBinding;

/**
 * Binding for R.layout.activity_add_semester: the app bar, the name, start and duration rows, the
 * current-semester switch and the example text under them.
 */
public final class AddSemesterBinding {
  @NonNull public final CoordinatorLayout rootView;

  @NonNull public final ActionButtonsBinding actionButtons;

  @NonNull public final MaterialRow nameRow;

  @NonNull public final MaterialRow startRow;

  @NonNull public final MaterialRow durationRow;

  /**
   * The SwitchMaterial found under switchCurrent; its field name does not follow the ID.
   */
  @NonNull public final SwitchMaterial toggle;

  @NonNull public final MaterialTextView txtExample;

  /**
   * Stores the views as given without checking them; only bind verifies they exist.
   */
  public AddSemesterBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull ActionButtonsBinding actionButtons,
      @NonNull MaterialRow nameRow,
      @NonNull MaterialRow startRow,
      @NonNull MaterialRow durationRow,
      @NonNull SwitchMaterial toggle,
      @NonNull MaterialTextView txtExample) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.nameRow = nameRow;
    this.startRow = startRow;
    this.durationRow = durationRow;
    this.toggle = toggle;
    this.txtExample = txtExample;
  }

  @NonNull
  public static AddSemesterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only lends layout parameters and the caller must attach the
    // root itself.
    return bind(inflater.inflate(R.layout.activity_add_semester, parent, false));
  }

  /**
   * Looks the views up in layout order and names the first one that is missing.
   */
  @NonNull
  public static AddSemesterBinding bind(@NonNull View rootView) {
    // id tracks the current lookup and stays unchanged on a break, so the code after the block
    // reports the missing view. Example: with switchCurrent absent, id is R.id.switchCurrent at
    // the break and the message names switchCurrent, not toggle.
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

      id = R.id.rowStart;
      MaterialRow startRow = ViewBindings.findChildViewById(rootView, id);
      if (startRow == null) {
        break missingId;
      }

      id = R.id.rowDuration;
      MaterialRow durationRow = ViewBindings.findChildViewById(rootView, id);
      if (durationRow == null) {
        break missingId;
      }

      id = R.id.switchCurrent;
      SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.txtExample;
      MaterialTextView txtExample = ViewBindings.findChildViewById(rootView, id);
      if (txtExample == null) {
        break missingId;
      }

      // Runs after all six lookups succeed; a root that is not a CoordinatorLayout fails here with
      // ClassCastException.
      return new AddSemesterBinding((CoordinatorLayout) rootView, actionButtons, nameRow, startRow,
          durationRow, toggle, txtExample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
