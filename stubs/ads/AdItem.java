package ads;

import com.google.android.gms.ads.nativead.NativeAd;

/** Part of the Mobile Ads stand-in: the readable name part of the app's code uses for NativeAd. */
public abstract class AdItem extends NativeAd {
    @Override
    public abstract AdIcon getIcon();
}
