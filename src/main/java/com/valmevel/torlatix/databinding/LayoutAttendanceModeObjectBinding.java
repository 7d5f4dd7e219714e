package com.valmevel.torlatix.databinding;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.layout_attendance_mode_object, an attendance mode choice: icon, title and
 * description. PickerAdapter looks the views up itself, so that it can name the first missing one,
 * and builds the binding from them.
 */
public final class LayoutAttendanceModeObjectBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final ImageView imgIcon;
  @NonNull public final MaterialTextView txtDescription;
  @NonNull public final MaterialTextView txtTitle;

  public LayoutAttendanceModeObjectBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgIcon, @NonNull MaterialTextView txtDescription, @NonNull MaterialTextView txtTitle) {
    this.root = root;
    this.imgIcon = imgIcon;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }
}
