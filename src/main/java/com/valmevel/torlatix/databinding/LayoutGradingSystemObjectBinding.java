/*
 * Wraps an already inflated grading-system row: bind is the only way in and nothing here inflates.
 * The constructor finds all four views by id under the given root.
 */
package com.valmevel.torlatix.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

/**
 * Binding for R.layout.layout_grading_system_object: the range title, the hint, the check mark
 * of the chosen system and the divider under the row.
 */
public final class LayoutGradingSystemObjectBinding {
  @NonNull public final View rootView;
  @NonNull public final MaterialTextView title;
  @NonNull public final MaterialTextView hint;
  @NonNull public final ImageView selectedMark;
  /**
   * Typed as plain View, so the divider can be any view class in the layout.
   */
  @NonNull public final View divider;

  private LayoutGradingSystemObjectBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.title = BindingViews.require(rootView, R.id.title);
    this.hint = BindingViews.require(rootView, R.id.hint);
    this.selectedMark = BindingViews.require(rootView, R.id.selectedMark);
    this.divider = BindingViews.require(rootView, R.id.divider);
  }

  /**
   * Each call makes a new binding and searches the row again.
   */
  @NonNull
  public static LayoutGradingSystemObjectBinding bind(@NonNull View rootView) {
    return new LayoutGradingSystemObjectBinding(rootView);
  }
}
