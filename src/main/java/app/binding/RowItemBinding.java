/*
 * Groups a row's ConstraintLayout root, icon and text views as final fields; the constructor only
 * stores the references it receives and looks nothing up.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class RowItemBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView text;

  public RowItemBinding(@NonNull final ConstraintLayout root, @NonNull final ImageView icon,
      @NonNull final MaterialTextView text) {
    this.root = root;
    this.icon = icon;
    this.text = text;
  }
}
