package app.adclient;

/** Part of the Mobile Ads stand-in: the empty loader builder (u5.a3_2) under a readable name. */
public final class EmptyAdLoaderStub extends u5.a3_2 {
}
