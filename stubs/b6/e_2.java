package b6;

/**
 * Part of the Mobile Ads stand-in: NativeAd.OnNativeAdLoadedListener under the minified name the
 * app's code uses. No ad loads here, so it is never called.
 */
public interface e_2 {
    void onNativeAdLoaded(g_2 ad);
}
