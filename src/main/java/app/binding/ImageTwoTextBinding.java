/*
 * Keeps a ConstraintLayout root with one ImageView and two text views, subtitle and title, as
 * final references; the constructor assigns them and does nothing else.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class ImageTwoTextBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView icon;

  @NonNull public final MaterialTextView subtitleText;

  @NonNull public final MaterialTextView titleText;

  /**
   * The subtitle comes before the title in the parameter list, and both are MaterialTextView, so
   * only argument order keeps them apart.
   */
  public ImageTwoTextBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView icon,
      @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
