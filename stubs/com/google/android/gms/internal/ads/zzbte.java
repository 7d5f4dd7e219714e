package com.google.android.gms.internal.ads;

/**
 * Part of the Mobile Ads stand-in: wraps the app's native-ad-loaded listener for the loader
 * builder. No ad loads here, so the listener is never called.
 */
public final class zzbte {
    public final b6.e_2 listener;

    public zzbte(b6.e_2 listener) {
        this.listener = listener;
    }

    /** The same listener under the readable name part of the app's code uses (ads.NativeAdListener). */
    public zzbte(ads.NativeAdListener listener) {
        this((b6.e_2) listener::onNativeAdLoaded);
    }
}
