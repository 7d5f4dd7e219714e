/*
 * Decides whether two list items show the same content, passing a new instance to
 * AsyncDifferConfig.Builder to build DIFF_CALLBACK. Native ads are compared field by field on what
 * they display, while any other item falls back to its own equality.
 */
package app.ui;

import com.google.android.gms.ads.nativead.NativeAd;
import androidx.recyclerview.widget.AsyncDifferConfig.Builder;
import androidx.recyclerview.widget.AsyncDifferConfig;
import d2.u_2;
import hf.Intrinsics;

public class AdItemCallback extends u_2 {
    public AdItemCallback(){super();}
    @Override
    public boolean a(Object oldItem, Object newItem) {
        return areAdsEqual(oldItem, newItem);
    }

    public static boolean areAdsEqual(Object oldItem, Object newItem) {

        // Both items must be non-null, since getClass is called on each; items of different
        // classes never match, so an ad never equals a header.
        if (oldItem.getClass() != newItem.getClass())
        return false;

        if (!(oldItem instanceof NativeAd))
            return Intrinsics.areEqual(oldItem,newItem);

        NativeAd oldAdvertisement = (NativeAd)oldItem;
        NativeAd newAdvertisement = (NativeAd)newItem;
         // Two ads match only when all eight displayed fields match; icons are compared by their
         // URI, and a missing icon matches only another missing icon.
         return Intrinsics.areEqual(oldAdvertisement.getHeadline(),newAdvertisement.getHeadline())&&
                Intrinsics.areEqual(oldAdvertisement.getBody(),newAdvertisement.getBody())&&
                Intrinsics.areEqual(oldAdvertisement.getAdvertiser(),newAdvertisement.getAdvertiser())&&
                Intrinsics.areEqual(oldAdvertisement.getStore(),newAdvertisement.getStore())&&
                Intrinsics.areEqual(oldAdvertisement.getPrice(),newAdvertisement.getPrice())&&
                 Intrinsics.areEqual(oldAdvertisement.getIcon() != null ? oldAdvertisement.getIcon().getUri() : null, newAdvertisement.getIcon() != null ? newAdvertisement.getIcon().getUri() : null)&&
                 sameRating(oldAdvertisement.getStarRating(), newAdvertisement.getStarRating())&&
                 Intrinsics.areEqual(oldAdvertisement.getCallToAction(),newAdvertisement.getCallToAction());
    }

    /**
     * A null rating equals only another null; otherwise the primitive values are compared, so 4.5
     * held in two separate Double boxes still matches.
     */
    private static boolean sameRating(Double oldRating, Double newRating) {
        return oldRating == null ? newRating == null
                : newRating != null && oldRating.doubleValue() == newRating.doubleValue();
    }

    public static final AsyncDifferConfig DIFF_CALLBACK = new Builder(
            new AdItemCallback() )
                    .build();
}
