package com.google.android.gms.internal.ads;

import android.content.Context;

import ads.AdFormatType;
import query.QueryCallback;

/**
 * Part of the Mobile Ads stand-in: the ad signal query of one format. No ad service runs here,
 * so zzb(callback) reports the failure to the callback.
 */
public final class zzbug {
    private final AdFormatType format;

    public zzbug(Context context, AdFormatType format, Object requestParcel, Object extra) {
        this.format = format;
    }

    public void zzb(QueryCallback callback) {
        callback.onFailure("Mobile Ads is not available here; no " + format + " query info.");
    }
}
