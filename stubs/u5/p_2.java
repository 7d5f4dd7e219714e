package u5;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbpo;

/**
 * Part of the Mobile Ads stand-in: the task (minified name) that makes a native ad loader builder
 * for an ad unit through the ads client.
 */
public class p_2 {
    private final Object client;
    private final String adUnitId;
    private final zzbpo adapterCreator;

    public p_2(Object client, Context context, String adUnitId, zzbpo adapterCreator) {
        this.client = client;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public m0_2 d(Context context, boolean remote) {
        return new m0_2(adUnitId);
    }
}
