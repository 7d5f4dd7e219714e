/*
 * Holds the thirteen views of the ad card: the outer card, the NativeAdView, and the containers
 * and asset views for the ad's icon, texts, rating and call to action. The constructor stores them
 * without checking anything. getRoot returns the card, which is the same object as the rootView
 * field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the agenda's ad card (R.layout.layout_ad_object). NativeAdViewHolder looks the
 * views up and passes them in the order of their ids' names.
 */
public final class NativeAdViewBinding {
    @NonNull public final MaterialCardView rootView;
    @NonNull public final LinearLayout actionContainer;
    @NonNull public final MaterialTextView btnCallToAction;
    @NonNull public final LinearLayout contentContainer;
    @NonNull public final MaterialCardView iconContainer;
    @NonNull public final ImageView imgIcon;
    /**
     * A separate field from the root card. Its type is the Google Mobile Ads view that native ad
     * assets are shown through.
     */
    @NonNull public final NativeAdView nativeAdView;
    @NonNull public final RatingBar ratingBar;
    @NonNull public final MaterialTextView txtAdvertiser;
    @NonNull public final MaterialTextView txtBody;
    @NonNull public final MaterialTextView txtHeadline;
    @NonNull public final MaterialTextView txtPrice;
    @NonNull public final MaterialTextView txtStore;

    /**
     * After rootView, the parameters follow the alphabetical order of the id names, matching how
     * the caller passes them. Five of them are MaterialTextView and two are LinearLayout, so a
     * swap in that order would compile and quietly bind the wrong views. A new view must go into
     * the same position both here and at the call site.
     */
    public NativeAdViewBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout actionContainer,
            @NonNull MaterialTextView btnCallToAction, @NonNull LinearLayout contentContainer,
            @NonNull MaterialCardView iconContainer, @NonNull ImageView imgIcon, @NonNull NativeAdView nativeAdView,
            @NonNull RatingBar ratingBar, @NonNull MaterialTextView txtAdvertiser, @NonNull MaterialTextView txtBody,
            @NonNull MaterialTextView txtHeadline, @NonNull MaterialTextView txtPrice, @NonNull MaterialTextView txtStore) {
        this.rootView = rootView;
        this.actionContainer = actionContainer;
        this.btnCallToAction = btnCallToAction;
        this.contentContainer = contentContainer;
        this.iconContainer = iconContainer;
        this.imgIcon = imgIcon;
        this.nativeAdView = nativeAdView;
        this.ratingBar = ratingBar;
        this.txtAdvertiser = txtAdvertiser;
        this.txtBody = txtBody;
        this.txtHeadline = txtHeadline;
        this.txtPrice = txtPrice;
        this.txtStore = txtStore;
    }

    /**
     * Returns the outermost card, the view that a parent should hold.
     */
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }
}
