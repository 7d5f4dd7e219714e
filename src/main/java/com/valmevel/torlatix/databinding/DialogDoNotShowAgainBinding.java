/*
 * Wraps the check-box layout used in a dialog. inflate is the only way in: it builds the layout
 * with no parent and passes the root to the private constructor, which requires the check box to
 * exist.
 */
package com.valmevel.torlatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.valmevel.torlatix.R;

/** Binding for R.layout.dialog_do_not_show_again: the "don't show again" check box of a dialog. */
public final class DialogDoNotShowAgainBinding {
  @NonNull public final View root;
  @NonNull public final CheckBox checkboxDoNotShowAgain;

  private DialogDoNotShowAgainBinding(@NonNull View root) {
    this.root = root;
    this.checkboxDoNotShowAgain = BindingViews.require(root, R.id.checkboxDoNotShowAgain);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogDoNotShowAgainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout parameters are made from the root's XML, so whatever hosts the
    // view supplies them.
    return new DialogDoNotShowAgainBinding(inflater.inflate(R.layout.dialog_do_not_show_again, null, false));
  }
}
