package app.ads;

/** Part of the Mobile Ads stand-in: an ad request (m5.g_2) under the readable name part of the app's code uses. */
public final class LoadRequest extends m5.g_2 {
    public LoadRequest(Object builder) {
        super(builder);
    }
}
