package app.ads;

/** Part of the Mobile Ads stand-in: NativeAd under the readable name part of the app's code uses. */
public abstract class AdItem extends b6.g_2 {
}
