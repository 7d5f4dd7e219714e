/*
 * Bundles the views of a CoordinatorLayout screen: a nested ActionButtonsBinding, a RecyclerView
 * list, seven MaterialRow rows and a NestedScrollView. The constructor stores the arguments as
 * received.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import layouts.ActionButtonsBinding;

import com.valmevel.torlatix.ui.views.MaterialRow;

public final class ListScreenBinding {
  @NonNull public final CoordinatorLayout rootView;

  /**
   * Binding of an included layout, reached through this field rather than flattened into this
   * class.
   */
  @NonNull public final ActionButtonsBinding includedBinding;

  @NonNull public final RecyclerView list;

  @NonNull public final MaterialRow row1;

  @NonNull public final MaterialRow row2;

  @NonNull public final MaterialRow row3;

  @NonNull public final MaterialRow row4;

  @NonNull public final MaterialRow row5;

  @NonNull public final MaterialRow row6;

  @NonNull public final MaterialRow row7;

  @NonNull public final NestedScrollView scroll;

  /**
   * All seven rows share one type, so only their position in the argument list decides which field
   * each lands in, and a reordered call still compiles.
   */
  public ListScreenBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull ActionButtonsBinding includedBinding,
      @NonNull RecyclerView list,
      @NonNull MaterialRow row1,
      @NonNull MaterialRow row2,
      @NonNull MaterialRow row3,
      @NonNull MaterialRow row4,
      @NonNull MaterialRow row5,
      @NonNull MaterialRow row6,
      @NonNull MaterialRow row7,
      @NonNull NestedScrollView scroll,
      int variant) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.list = list;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.scroll = scroll;
  }
}
