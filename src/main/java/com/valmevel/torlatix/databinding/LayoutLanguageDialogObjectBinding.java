package com.valmevel.torlatix.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.layout_language_dialog_object, a language choice: flag, name and
 * translation progress. PickerAdapter looks the views up itself, so that it can name the first
 * missing one, and builds the binding from them.
 */
public final class LayoutLanguageDialogObjectBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final MaterialTextView txtLanguageFlag;
  @NonNull public final MaterialTextView txtLanguageName;
  @NonNull public final MaterialTextView txtTranslationProgress;

  public LayoutLanguageDialogObjectBinding(@NonNull ConstraintLayout root, @NonNull MaterialTextView txtLanguageFlag, @NonNull MaterialTextView txtLanguageName, @NonNull MaterialTextView txtTranslationProgress) {
    this.root = root;
    this.txtLanguageFlag = txtLanguageFlag;
    this.txtLanguageName = txtLanguageName;
    this.txtTranslationProgress = txtTranslationProgress;
  }
}
