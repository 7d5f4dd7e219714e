package app.adclient;

/**
 * Part of the Mobile Ads stand-in: the ads client registry (u5.w_2) under the readable name part
 * of the app's code uses; {@code factory} is the ads client.
 */
public final class AdClient {
    public static final AdClient INSTANCE = new AdClient();

    public final android.support.v4.media.b_2 factory = u5.w_2.f.b;

    private AdClient() {
    }
}
