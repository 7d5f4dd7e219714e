/*
 * Holds final references to an offer card's root card view and its emoji, offer, subtitle and
 * title children, set directly through the constructor or by bind. bind passes the root and each
 * child id to b2.e_2.h in a fixed order and stops at the first null result, reporting that id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import pl.droidsonroids.gif.GifImageView;

public final class OfferCardBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final GifImageView emoji;

  @NonNull
  public final MaterialTextView offer;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  public OfferCardBinding(@NonNull final MaterialCardView card, @NonNull final GifImageView emoji,
      @NonNull final MaterialTextView offer, @NonNull final MaterialTextView subtitle,
      @NonNull final MaterialTextView title) {
    this.card = card;
    this.emoji = emoji;
    this.offer = offer;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static OfferCardBinding bind(@NonNull final View rootView) {
    // The id of the last looked-up child names the missing view.
    int id;
    // Each break leaves this block with id still set to the child that failed, which skips the
    // return and reaches the error path below.
    missingId: {
      id = R.id.imgEmoji;
      final GifImageView emoji = (GifImageView) b2.e_2.h(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.txtOffer;
      final MaterialTextView offer = (MaterialTextView) b2.e_2.h(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      final MaterialTextView subtitle = (MaterialTextView) b2.e_2.h(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      final MaterialTextView title = (MaterialTextView) b2.e_2.h(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the given view is not a MaterialCardView.
      return new OfferCardBinding((MaterialCardView) rootView, emoji, offer, subtitle, title);
    }
    // Turns the numeric id into its resource name, so the exception message shows a readable id
    // rather than a number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
