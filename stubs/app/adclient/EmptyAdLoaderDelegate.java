package app.adclient;

/** Part of the Mobile Ads stand-in: the loader without an ad source (u5.z2_2) under a readable name. */
public final class EmptyAdLoaderDelegate extends u5.z2_2 {
    public EmptyAdLoaderDelegate(EmptyAdLoaderStub builder) {
        super(builder);
    }
}
