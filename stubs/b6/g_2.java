package b6;

/** Part of the Mobile Ads stand-in: NativeAd under the minified name part of the app's code uses. */
public abstract class g_2 extends ads.AdItem {
}
