/*
 * Pairs a ConstraintLayout root with its single text view; the constructor only stores the two
 * references it receives.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class TextBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialTextView text;

  public TextBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }
}
