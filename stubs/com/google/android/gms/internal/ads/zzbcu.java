package com.google.android.gms.internal.ads;

/**
 * Part of the Mobile Ads stand-in: one ads feature flag (minified name) with its value. No ads
 * configuration is fetched here, so each flag keeps the value it was declared with.
 */
public final class zzbcu {
    public final String name;
    public final Object value;

    public zzbcu(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
