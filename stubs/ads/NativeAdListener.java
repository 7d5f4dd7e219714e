package ads;

/**
 * Part of the Mobile Ads stand-in: the native-ad-loaded listener under the readable name part of
 * the app's code uses. No ad loads here, so it is never called.
 */
public interface NativeAdListener {
    void onNativeAdLoaded(AdItem ad);
}
