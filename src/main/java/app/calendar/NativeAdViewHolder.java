/*
 * Wraps a native ad card layout for a recycler list. The constructor looks up each child view by
 * ID and fails fast with the first missing ID. bindNativeAd then copies each asset of an AdItem
 * into its view and registers that view with the NativeAdView. A view is hidden when its asset is
 * null, and the ad object itself is attached last. A null ad leaves every asset view hidden and
 * the rating at zero.
 */
package app.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import ads.AdIcon;
import ads.AdItem;
import databinding.NativeAdViewBinding;
import kotlin.jvm.internal.Intrinsics;
import recycler.BaseViewHolder;
import androidx.viewbinding.ViewBindings;

public final class NativeAdViewHolder extends BaseViewHolder {

    /**
     * Built once in the constructor and reused by every bindNativeAd call.
     */
    public final NativeAdViewBinding binding;
    /**
     * Holds the ad from the latest bindNativeAd call, or null.
     */
    public AdItem nativeAd;

    /**
     * The view must be a MaterialCardView that contains all eleven IDs checked below, or
     * construction throws.
     */
    public NativeAdViewHolder(View view) {
        super(view);

        // missingId always holds the ID currently being looked up, and each success advances it.
        // For example, if actionContainer and btnCallToAction are found but contentContainer is
        // null, the nesting falls through with missingId = R.id.contentContainer.
        int missingId = R.id.actionContainer;
        LinearLayout actionContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.actionContainer);
        if (actionContainer != null) {
            missingId = R.id.btnCallToAction;
            MaterialTextView btnCallToAction = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.btnCallToAction);
            if (btnCallToAction != null) {
                missingId = R.id.contentContainer;
                LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.contentContainer);
                if (contentContainer != null) {
                    missingId = R.id.iconContainer;
                    MaterialCardView iconContainer = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.iconContainer);
                    if (iconContainer != null) {
                        missingId = R.id.imgIcon;
                        ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imgIcon);
                        if (imgIcon != null) {
                            missingId = R.id.nativeAdView;
                            NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(view, R.id.nativeAdView);
                            if (nativeAdView != null) {
                                missingId = R.id.ratingBar;
                                RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, R.id.ratingBar);
                                if (ratingBar != null) {
                                    missingId = R.id.txtAdvertiser;
                                    MaterialTextView txtAdvertiser = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtAdvertiser);
                                    if (txtAdvertiser != null) {
                                        missingId = R.id.txtBody;
                                        MaterialTextView txtBody = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtBody);
                                        if (txtBody != null) {
                                            missingId = R.id.txtHeadline;
                                            MaterialTextView txtHeadline = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtHeadline);
                                            if (txtHeadline != null) {
                                                missingId = R.id.txtPrice;
                                                MaterialTextView txtPrice = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtPrice);
                                                if (txtPrice != null) {
                                                    missingId = R.id.txtStore;
                                                    MaterialTextView txtStore = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtStore);
                                                    if (txtStore != null) {
                                                        // The root view is cast to MaterialCardView here, so
                                                        // the layout root must be that type.
                                                        binding = new NativeAdViewBinding((MaterialCardView) view,
                                                                actionContainer, btnCallToAction, contentContainer,
                                                                iconContainer, imgIcon, nativeAdView, ratingBar,
                                                                txtAdvertiser, txtBody, txtHeadline, txtPrice,
                                                                txtStore);
                                                        // The call-to-action view is set to the selected
                                                        // state once here, and bindNativeAd never changes
                                                        // it.
                                                        btnCallToAction.setSelected(true);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The ID is turned into its resource name so the
        // message names the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reusable for recycled holders: every asset view gets its visibility and content reset on
     * each call, so no value from the previous ad survives. A null argument clears the field and
     * hides everything.
     */
    public final void bindNativeAd(AdItem nativeAd) {
        String store = null;
        // Each getter below re-reads this field and falls back to null, so a null ad yields null
        // for every asset.
        this.nativeAd = nativeAd;

        AdItem adItem = this.nativeAd;
        if (adItem != null) {
            store = adItem.getStore();
        }

        AdItem adItem2 = this.nativeAd;
        String advertiser = adItem2 != null ? adItem2.getAdvertiser() : null;
        AdItem adItem3 = this.nativeAd;
        String headline = adItem3 != null ? adItem3.getHeadline() : null;
        AdItem adItem4 = this.nativeAd;
        String body = adItem4 != null ? adItem4.getBody() : null;
        AdItem adItem5 = this.nativeAd;
        String callToAction = adItem5 != null ? adItem5.getCallToAction() : null;
        AdItem adItem6 = this.nativeAd;
        Double starRating = adItem6 != null ? adItem6.getStarRating() : null;
        AdItem adItem7 = this.nativeAd;
        AdIcon icon = adItem7 != null ? adItem7.getIcon() : null;
        AdItem adItem8 = this.nativeAd;
        String price = adItem8 != null ? adItem8.getPrice() : null;

        ((NativeAdView) binding.nativeAdView).setIconView((ImageView) binding.imgIcon);
        MaterialCardView iconContainer = (MaterialCardView) binding.iconContainer;
        Intrinsics.checkNotNullExpressionValue(iconContainer, "iconContainer");
        // 0 is View.VISIBLE and 8 is View.GONE, so a missing icon removes its card from the layout
        // instead of leaving a blank space.
        iconContainer.setVisibility(icon != null ? 0 : 8);
        ((ImageView) binding.imgIcon).setImageDrawable(icon != null ? icon.getDrawable() : null);

        ((NativeAdView) binding.nativeAdView).setHeadlineView((MaterialTextView) binding.txtHeadline);
        MaterialTextView materialTextView = (MaterialTextView) binding.txtHeadline;
        Intrinsics.checkNotNullExpressionValue(materialTextView, "txtHeadline");
        // The same pattern repeats for each text asset: register the view, show it only when the
        // value is non-null, then set the text. A null value also clears any old text.
        materialTextView.setVisibility(headline != null ? 0 : 8);
        ((MaterialTextView) binding.txtHeadline).setText(headline);

        ((NativeAdView) binding.nativeAdView).setBodyView((MaterialTextView) binding.txtBody);
        MaterialTextView materialTextView2 = (MaterialTextView) binding.txtBody;
        Intrinsics.checkNotNullExpressionValue(materialTextView2, "txtBody");
        materialTextView2.setVisibility(body != null ? 0 : 8);
        ((MaterialTextView) binding.txtBody).setText(body);

        ((NativeAdView) binding.nativeAdView).setPriceView((MaterialTextView) binding.txtPrice);
        MaterialTextView materialTextView3 = (MaterialTextView) binding.txtPrice;
        Intrinsics.checkNotNullExpressionValue(materialTextView3, "txtPrice");
        materialTextView3.setVisibility(price != null ? 0 : 8);
        ((MaterialTextView) binding.txtPrice).setText(price);

        ((NativeAdView) binding.nativeAdView).setStoreView((MaterialTextView) binding.txtStore);
        MaterialTextView materialTextView4 = (MaterialTextView) binding.txtStore;
        Intrinsics.checkNotNullExpressionValue(materialTextView4, "txtStore");
        materialTextView4.setVisibility(store != null ? 0 : 8);
        ((MaterialTextView) binding.txtStore).setText(store);

        ((NativeAdView) binding.nativeAdView).setAdvertiserView((MaterialTextView) binding.txtAdvertiser);
        MaterialTextView materialTextView5 = (MaterialTextView) binding.txtAdvertiser;
        Intrinsics.checkNotNullExpressionValue(materialTextView5, "txtAdvertiser");
        materialTextView5.setVisibility(advertiser != null ? 0 : 8);
        ((MaterialTextView) binding.txtAdvertiser).setText(advertiser);

        ((NativeAdView) binding.nativeAdView).setStarRatingView((RatingBar) binding.ratingBar);
        RatingBar ratingBar = (RatingBar) binding.ratingBar;
        Intrinsics.checkNotNullExpressionValue(ratingBar, "ratingBar");
        // The bar is hidden when there is no rating, but it is still reset to 0 below, so a
        // recycled bar keeps no old value.
        ratingBar.setVisibility(starRating != null ? 0 : 8);
        ((RatingBar) binding.ratingBar).setMax(5);
        RatingBar ratingBar2 = (RatingBar) binding.ratingBar;
        // The Double rating is narrowed to float, for example 4.5 becomes 4.5f; a null rating
        // becomes 0.0f.
        Float valueOf = starRating != null ? Float.valueOf((float) starRating.doubleValue()) : null;
        ratingBar2.setRating(valueOf != null ? valueOf.floatValue() : 0.0f);

        ((NativeAdView) binding.nativeAdView).setCallToActionView((MaterialTextView) binding.btnCallToAction);
        MaterialTextView materialTextView6 = (MaterialTextView) binding.btnCallToAction;
        Intrinsics.checkNotNullExpressionValue(materialTextView6, "btnCallToAction");
        // This test is written inverted, but it gives the same result as the others: visible only
        // when the text is non-null.
        materialTextView6.setVisibility(callToAction == null ? 8 : 0);
        ((MaterialTextView) binding.btnCallToAction).setText(callToAction);

        // Attached only after all seven asset views have been assigned, and only when an ad is
        // present. A null ad leaves the previous ad on the view.
        AdItem adItem9 = this.nativeAd;
        if (adItem9 != null) {
            NativeAdView nativeAdView = (NativeAdView) binding.nativeAdView;
            Intrinsics.checkNotNullExpressionValue(nativeAdView, "nativeAdView");
            nativeAdView.setNativeAd(adItem9);
        }
    }
}
