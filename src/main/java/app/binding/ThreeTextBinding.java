/*
 * Keeps a ConstraintLayout root and three text views as final fields; all three are
 * MaterialTextView, so the constructor's argument order alone decides which is first, second and
 * third.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class ThreeTextBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final MaterialTextView firstText;

  @NonNull public final MaterialTextView secondText;

  @NonNull public final MaterialTextView thirdText;

  public ThreeTextBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView firstText,
      @NonNull MaterialTextView secondText,
      @NonNull MaterialTextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
