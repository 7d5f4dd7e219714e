package com.valmevel.torlatix.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.layout_theme_dialog_object, a theme choice: font style, name and its two
 * colours. PickerAdapter looks the views up itself, so that it can name the first missing one, and
 * builds the binding from them.
 */
public final class LayoutThemeDialogObjectBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final MaterialTextView txtFontStyle;
  @NonNull public final MaterialTextView txtThemeName;
  @NonNull public final ImageView viewPrimary;
  @NonNull public final ImageView viewSecondary;
  @NonNull public final FrameLayout viewThemeColors;

  public LayoutThemeDialogObjectBinding(@NonNull ConstraintLayout root, @NonNull MaterialTextView txtFontStyle, @NonNull MaterialTextView txtThemeName, @NonNull ImageView viewPrimary, @NonNull ImageView viewSecondary, @NonNull FrameLayout viewThemeColors) {
    this.root = root;
    this.txtFontStyle = txtFontStyle;
    this.txtThemeName = txtThemeName;
    this.viewPrimary = viewPrimary;
    this.viewSecondary = viewSecondary;
    this.viewThemeColors = viewThemeColors;
  }
}
