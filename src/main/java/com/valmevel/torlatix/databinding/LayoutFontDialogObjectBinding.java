package com.valmevel.torlatix.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.layout_font_dialog_object, a font choice. PickerAdapter looks the views up
 * itself, so that it can name the first missing one, and builds the binding from them.
 */
public final class LayoutFontDialogObjectBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final MaterialTextView txtFontName;

  public LayoutFontDialogObjectBinding(@NonNull ConstraintLayout root, @NonNull MaterialTextView txtFontName) {
    this.root = root;
    this.txtFontName = txtFontName;
  }
}
