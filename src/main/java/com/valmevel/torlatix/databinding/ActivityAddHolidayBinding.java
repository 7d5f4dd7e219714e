/*
 * Gives the add-holiday screen typed access to its views. inflate creates the layout without a
 * parent attachment and passes its root to bind. bind fetches each required view by id in a fixed
 * order and returns a binding only when every one is found. Otherwise it leaves a labeled block
 * early, and the id it was seeking becomes the message of a NullPointerException.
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
 * Binding for R.layout.activity_add_holiday: the app bar, the name, type, date and duration rows,
 * and the example heading with the description of what the holiday does.
 */
public final class ActivityAddHolidayBinding {
  /**
   * The root passed to bind, which casts it to CoordinatorLayout.
   */
  @NonNull public final CoordinatorLayout rootView;

  /**
   * The app bar's binding, made from the view with R.id.appBar.
   */
  @NonNull public final ActionButtonsBinding actionButtons;

  @NonNull public final MaterialRow nameRow;

  @NonNull public final MaterialRow typeRow;

  @NonNull public final MaterialRow dateRow;

  @NonNull public final MaterialRow durationRow;

  @NonNull public final MaterialTextView txtExample;

  @NonNull public final MaterialTextView txtCancelDescription;

  public ActivityAddHolidayBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull ActionButtonsBinding actionButtons,
      @NonNull MaterialRow nameRow,
      @NonNull MaterialRow typeRow,
      @NonNull MaterialRow dateRow,
      @NonNull MaterialRow durationRow,
      @NonNull MaterialTextView txtExample,
      @NonNull MaterialTextView txtCancelDescription) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.nameRow = nameRow;
    this.typeRow = typeRow;
    this.dateRow = dateRow;
    this.durationRow = durationRow;
    this.txtExample = txtExample;
    this.txtCancelDescription = txtCancelDescription;
  }

  @NonNull
  public static ActivityAddHolidayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // With attachToParent false the new tree is not added to parent, which only provides layout
    // parameters, so adding it is left to the caller.
    return bind(inflater.inflate(R.layout.activity_add_holiday, parent, false));
  }

  /**
   * Looks the views up in layout order and names the first one that is missing.
   */
  @NonNull
  public static ActivityAddHolidayBinding bind(@NonNull View rootView) {
    // Before each lookup id is set to the view being sought, so after an early break it names the
    // first view that is absent.
    int id = R.id.appBar;
    missingId:
    {
      // Only the descendants of rootView are searched, so the root itself never matches.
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

      id = R.id.rowType;
      MaterialRow typeRow = ViewBindings.findChildViewById(rootView, id);
      if (typeRow == null) {
        break missingId;
      }

      id = R.id.rowDate;
      MaterialRow dateRow = ViewBindings.findChildViewById(rootView, id);
      if (dateRow == null) {
        break missingId;
      }

      id = R.id.rowDuration;
      MaterialRow durationRow = ViewBindings.findChildViewById(rootView, id);
      if (durationRow == null) {
        break missingId;
      }

      id = R.id.txtExample;
      MaterialTextView txtExample = ViewBindings.findChildViewById(rootView, id);
      if (txtExample == null) {
        break missingId;
      }

      // The last of the seven required views. Missing it fails the bind even though all the rows
      // were found.
      id = R.id.txtCancelDescription;
      MaterialTextView txtCancelDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelDescription == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new ActivityAddHolidayBinding((CoordinatorLayout) rootView, actionButtons, nameRow, typeRow,
          dateRow, durationRow, txtExample, txtCancelDescription);
    }
    // Example: without rowType, the break happens with id equal to R.id.rowType, so the message
    // ends in id/rowType and the later rows are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
