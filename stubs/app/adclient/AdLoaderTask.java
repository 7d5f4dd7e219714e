package app.adclient;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbpo;

/**
 * Part of the Mobile Ads stand-in: the loader builder task (u5.p_2) under the readable name part
 * of the app's code uses; {@code run} makes the builder.
 */
public final class AdLoaderTask extends u5.p_2 {
    private final String adUnitId;

    public AdLoaderTask(Object client, Context context, String adUnitId, zzbpo adapterCreator) {
        super(client, context, adUnitId, adapterCreator);
        this.adUnitId = adUnitId;
    }

    public AdLoaderDelegate run(Context context, boolean remote) {
        return new AdLoaderDelegate(adUnitId);
    }
}
