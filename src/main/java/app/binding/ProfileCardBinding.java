/*
 * Holds references to the views of a CoordinatorLayout-rooted layout: a nested
 * ActionButtonsBinding, an ImageButton, two ImageViews with a MaterialLetterIcon, seven
 * MaterialRow rows and a text label. The constructor assigns the fields from its arguments.
 */
package app.binding;

import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.ivbaranov.mli.MaterialLetterIcon;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.ui.views.MaterialRow;

import layouts.ActionButtonsBinding;

public final class ProfileCardBinding {
  @NonNull public final ActionButtonsBinding includedBinding;

  @NonNull public final ImageButton button;

  @NonNull public final ImageView image;

  @NonNull public final MaterialLetterIcon initialsIcon;

  /**
   * image and secondImage are both ImageView, so their argument order alone decides which field
   * each ends up in.
   */
  @NonNull public final ImageView secondImage;

  /**
   * The rows are numbered only; the meaning of each depends on the caller's argument order, since
   * this class names none of them.
   */
  @NonNull public final MaterialRow row1;

  @NonNull public final MaterialRow row2;

  @NonNull public final MaterialRow row3;

  @NonNull public final MaterialRow row4;

  @NonNull public final MaterialRow row5;

  @NonNull public final MaterialRow row6;

  @NonNull public final MaterialRow row7;

  @NonNull public final MaterialTextView label;

  public ProfileCardBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull ActionButtonsBinding includedBinding,
      @NonNull ImageButton button,
      @NonNull ImageView image,
      @NonNull MaterialLetterIcon initialsIcon,
      @NonNull ImageView secondImage,
      @NonNull MaterialRow row1,
      @NonNull MaterialRow row2,
      @NonNull MaterialRow row3,
      @NonNull MaterialRow row4,
      @NonNull MaterialRow row5,
      @NonNull MaterialRow row6,
      @NonNull MaterialRow row7,
      @NonNull MaterialTextView label) {
    this.includedBinding = includedBinding;
    this.button = button;
    this.image = image;
    this.initialsIcon = initialsIcon;
    this.secondImage = secondImage;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.label = label;
  }
}
