package ads;

/** Part of the Mobile Ads stand-in: the ad formats the app's code requests (AdFormat). */
public enum AdFormatType {
    BANNER
}
