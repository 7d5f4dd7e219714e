package app.adclient;

/** Part of the Mobile Ads stand-in: the native ad loader builder (u5.m0_2) under a readable name. */
public final class AdLoaderDelegate extends u5.m0_2 {
    public AdLoaderDelegate(String adUnitId) {
        super(adUnitId);
    }
}
