/*
 * Holds ten MaterialRow rows, a title text view and a nested ActionButtonsBinding of a
 * CoordinatorLayout screen, and exposes the same objects a second time under form-specific names.
 * Every alias is set in the constructor from a numbered argument, so both names refer to one view
 * and a change made through either is seen through the other.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.ui.views.MaterialRow;

import layouts.ActionButtonsBinding;

public final class RowsScreenBinding {
  @NonNull public final CoordinatorLayout rootView;

  @NonNull public final ActionButtonsBinding includedBinding;

  @NonNull public final MaterialRow row1;

  /**
   * Declared after row1 in name order, but row10 is the last row parameter of the constructor;
   * match calls to the parameter list, not to the field order.
   */
  @NonNull public final MaterialRow row10;

  @NonNull public final MaterialRow row2;

  @NonNull public final MaterialRow row3;

  @NonNull public final MaterialRow row4;

  @NonNull public final MaterialRow row5;

  @NonNull public final MaterialRow row6;

  @NonNull public final MaterialRow row7;

  @NonNull public final MaterialRow row8;

  @NonNull public final MaterialRow row9;

  @NonNull public final MaterialTextView titleText;

  // The same views under the ids of the class form's layout (activity_add_class).
  @NonNull public final CoordinatorLayout root;

  @NonNull public final MaterialRow rowAlternateType;

  @NonNull public final MaterialRow rowClassType;

  @NonNull public final MaterialRow rowDate;

  @NonNull public final MaterialRow rowDays;

  @NonNull public final MaterialRow rowInstructor;

  @NonNull public final MaterialRow rowLocation;

  @NonNull public final MaterialRow rowRepeatType;

  @NonNull public final MaterialRow rowSpan;

  @NonNull public final MaterialRow rowStartTime;

  @NonNull public final MaterialRow rowSubject;

  @NonNull public final MaterialTextView txtRepeatDescription;

  // The subject row holds the typed title in text mode, and the span row the end time or duration.
  @NonNull public final MaterialRow rowTitle;

  @NonNull public final MaterialRow rowEndTime;

  public RowsScreenBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull ActionButtonsBinding includedBinding,
      @NonNull MaterialRow row1,
      @NonNull MaterialRow row2,
      @NonNull MaterialRow row3,
      @NonNull MaterialRow row4,
      @NonNull MaterialRow row5,
      @NonNull MaterialRow row6,
      @NonNull MaterialRow row7,
      @NonNull MaterialRow row8,
      @NonNull MaterialRow row9,
      @NonNull MaterialRow row10,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.row9 = row9;
    this.row10 = row10;
    this.titleText = titleText;
    // root is rootView under a second name, and txtRepeatDescription below is titleText, so
    // neither is a distinct view.
    this.root = rootView;
    this.rowAlternateType = row1;
    this.rowClassType = row2;
    this.rowDate = row3;
    this.rowDays = row4;
    this.rowInstructor = row5;
    this.rowLocation = row6;
    this.rowRepeatType = row7;
    this.rowSpan = row8;
    this.rowStartTime = row9;
    this.rowSubject = row10;
    this.txtRepeatDescription = titleText;
    // rowTitle and rowSubject are the same object (row10), as are rowEndTime and rowSpan (row8),
    // so the ten rows carry twelve names in this second set.
    this.rowTitle = row10;
    this.rowEndTime = row8;
  }
}
