/*
 * Holds the views of the timetable page so the fragment can reach them without looking them up by
 * id. The fragment finds each view and hands all of them to the constructor, which only stores
 * them. The getters give the root for the fragment's content and the grid for the week's entries.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.ui.views.TimetableGridLayout;

/**
 * View binding of the timetable page (R.layout.fragment_timetable): the scroll view, the grid, its
 * 24 hour rows and their labels. The constructor takes the views in the order of their ids' names,
 * as TimetableFragment.onCreateView passes them.
 */
public final class TimetableBinding {
  /**
   * The layout's top view, which getRoot returns as the page's content.
   */
  @NonNull public final ConstraintLayout rootView;

  /**
   * The hour rows are named row1 to row24. Their fields and parameters are ordered by name as
   * text, not by number.
   */
  @NonNull public final FrameLayout row1;

  /**
   * Under that order row10 comes right after row1. Since every row has the same type, passing them
   * in numeric order would compile but bind rows to the wrong fields.
   */
  @NonNull public final FrameLayout row10;

  @NonNull public final FrameLayout row11;

  @NonNull public final FrameLayout row12;

  @NonNull public final FrameLayout row13;

  @NonNull public final FrameLayout row14;

  @NonNull public final FrameLayout row15;

  @NonNull public final FrameLayout row16;

  @NonNull public final FrameLayout row17;

  @NonNull public final FrameLayout row18;

  @NonNull public final FrameLayout row19;

  /**
   * row2 follows row19 in the name order, for the same reason.
   */
  @NonNull public final FrameLayout row2;

  @NonNull public final FrameLayout row20;

  @NonNull public final FrameLayout row21;

  @NonNull public final FrameLayout row22;

  @NonNull public final FrameLayout row23;

  /**
   * row24 is the last of the two-digit names; row3 to row9 follow it.
   */
  @NonNull public final FrameLayout row24;

  @NonNull public final FrameLayout row3;

  @NonNull public final FrameLayout row4;

  @NonNull public final FrameLayout row5;

  @NonNull public final FrameLayout row6;

  @NonNull public final FrameLayout row7;

  @NonNull public final FrameLayout row8;

  @NonNull public final FrameLayout row9;

  /**
   * The scrolling container of the page.
   */
  @NonNull public final NestedScrollView scrollView;

  /**
   * The grid for the week's entries. getGrid and getTimeHeader both return this field.
   */
  @NonNull public final TimetableGridLayout timetableGrid;

  /**
   * The labels are named txtLegend0 to txtLegend23, so they count from 0 while the rows count from
   * 1. They follow the same name order as the rows.
   */
  @NonNull public final MaterialTextView txtLegend0;

  /**
   * txtLegend1 is followed by txtLegend10 to txtLegend19, and only then by txtLegend2.
   */
  @NonNull public final MaterialTextView txtLegend1;

  @NonNull public final MaterialTextView txtLegend10;

  @NonNull public final MaterialTextView txtLegend11;

  @NonNull public final MaterialTextView txtLegend12;

  @NonNull public final MaterialTextView txtLegend13;

  @NonNull public final MaterialTextView txtLegend14;

  @NonNull public final MaterialTextView txtLegend15;

  @NonNull public final MaterialTextView txtLegend16;

  @NonNull public final MaterialTextView txtLegend17;

  @NonNull public final MaterialTextView txtLegend18;

  @NonNull public final MaterialTextView txtLegend19;

  /**
   * txtLegend2 follows txtLegend19 in the name order.
   */
  @NonNull public final MaterialTextView txtLegend2;

  @NonNull public final MaterialTextView txtLegend20;

  @NonNull public final MaterialTextView txtLegend21;

  @NonNull public final MaterialTextView txtLegend22;

  /**
   * The highest label, 23; txtLegend3 to txtLegend9 come after it.
   */
  @NonNull public final MaterialTextView txtLegend23;

  @NonNull public final MaterialTextView txtLegend3;

  @NonNull public final MaterialTextView txtLegend4;

  @NonNull public final MaterialTextView txtLegend5;

  @NonNull public final MaterialTextView txtLegend6;

  @NonNull public final MaterialTextView txtLegend7;

  @NonNull public final MaterialTextView txtLegend8;

  @NonNull public final MaterialTextView txtLegend9;

  /**
   * The arguments must follow this exact order. Rows and labels share their types, so the compiler
   * can't catch a swapped pair; a mistake would only show as rows or labels in the wrong place.
   */
  public TimetableBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FrameLayout row1,
      @NonNull FrameLayout row10,
      @NonNull FrameLayout row11,
      @NonNull FrameLayout row12,
      @NonNull FrameLayout row13,
      @NonNull FrameLayout row14,
      @NonNull FrameLayout row15,
      @NonNull FrameLayout row16,
      @NonNull FrameLayout row17,
      @NonNull FrameLayout row18,
      @NonNull FrameLayout row19,
      @NonNull FrameLayout row2,
      @NonNull FrameLayout row20,
      @NonNull FrameLayout row21,
      @NonNull FrameLayout row22,
      @NonNull FrameLayout row23,
      @NonNull FrameLayout row24,
      @NonNull FrameLayout row3,
      @NonNull FrameLayout row4,
      @NonNull FrameLayout row5,
      @NonNull FrameLayout row6,
      @NonNull FrameLayout row7,
      @NonNull FrameLayout row8,
      @NonNull FrameLayout row9,
      @NonNull NestedScrollView scrollView,
      @NonNull TimetableGridLayout timetableGrid,
      @NonNull MaterialTextView txtLegend0,
      @NonNull MaterialTextView txtLegend1,
      @NonNull MaterialTextView txtLegend10,
      @NonNull MaterialTextView txtLegend11,
      @NonNull MaterialTextView txtLegend12,
      @NonNull MaterialTextView txtLegend13,
      @NonNull MaterialTextView txtLegend14,
      @NonNull MaterialTextView txtLegend15,
      @NonNull MaterialTextView txtLegend16,
      @NonNull MaterialTextView txtLegend17,
      @NonNull MaterialTextView txtLegend18,
      @NonNull MaterialTextView txtLegend19,
      @NonNull MaterialTextView txtLegend2,
      @NonNull MaterialTextView txtLegend20,
      @NonNull MaterialTextView txtLegend21,
      @NonNull MaterialTextView txtLegend22,
      @NonNull MaterialTextView txtLegend23,
      @NonNull MaterialTextView txtLegend3,
      @NonNull MaterialTextView txtLegend4,
      @NonNull MaterialTextView txtLegend5,
      @NonNull MaterialTextView txtLegend6,
      @NonNull MaterialTextView txtLegend7,
      @NonNull MaterialTextView txtLegend8,
      @NonNull MaterialTextView txtLegend9) {
    // Each assignment copies one argument into the field of the same name; nothing is checked or
    // changed.
    this.rootView = rootView;
    this.row1 = row1;
    this.row10 = row10;
    this.row11 = row11;
    this.row12 = row12;
    this.row13 = row13;
    this.row14 = row14;
    this.row15 = row15;
    this.row16 = row16;
    this.row17 = row17;
    this.row18 = row18;
    this.row19 = row19;
    this.row2 = row2;
    this.row20 = row20;
    this.row21 = row21;
    this.row22 = row22;
    this.row23 = row23;
    this.row24 = row24;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.row9 = row9;
    // The scroll view and grid come between the rows and the labels, as their names sort.
    this.scrollView = scrollView;
    this.timetableGrid = timetableGrid;
    // The labels are stored in the same name order as they were passed.
    this.txtLegend0 = txtLegend0;
    this.txtLegend1 = txtLegend1;
    this.txtLegend10 = txtLegend10;
    this.txtLegend11 = txtLegend11;
    this.txtLegend12 = txtLegend12;
    this.txtLegend13 = txtLegend13;
    this.txtLegend14 = txtLegend14;
    this.txtLegend15 = txtLegend15;
    this.txtLegend16 = txtLegend16;
    this.txtLegend17 = txtLegend17;
    this.txtLegend18 = txtLegend18;
    this.txtLegend19 = txtLegend19;
    this.txtLegend2 = txtLegend2;
    this.txtLegend20 = txtLegend20;
    this.txtLegend21 = txtLegend21;
    this.txtLegend22 = txtLegend22;
    this.txtLegend23 = txtLegend23;
    this.txtLegend3 = txtLegend3;
    this.txtLegend4 = txtLegend4;
    this.txtLegend5 = txtLegend5;
    this.txtLegend6 = txtLegend6;
    this.txtLegend7 = txtLegend7;
    this.txtLegend8 = txtLegend8;
    this.txtLegend9 = txtLegend9;
  }

  /**
   * The view the fragment returns as its content.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** The grid that holds the week's entries. */
  public TimetableGridLayout getGrid() {
    // The same object as timetableGrid, under a name that says what it is for.
    return timetableGrid;
  }

  /** The view as tall as the whole day, midnight to midnight: the grid. */
  public TimetableGridLayout getTimeHeader() {
    // Returns the very same grid as getGrid, so a caller of either one gets one view.
    return timetableGrid;
  }
}
