package com.valmevel.torlatix.databinding;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.layout_subject_spinner_object, a subject of the attendance card's spinner:
 * colour icon and name. PickerAdapter looks the views up itself, so that it can name the first
 * missing one, and builds the binding from them.
 */
public final class LayoutSubjectSpinnerObjectBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final ImageView imgSubject;
  @NonNull public final MaterialTextView txtSubjectName;

  public LayoutSubjectSpinnerObjectBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgSubject, @NonNull MaterialTextView txtSubjectName) {
    this.root = root;
    this.imgSubject = imgSubject;
    this.txtSubjectName = txtSubjectName;
  }
}
