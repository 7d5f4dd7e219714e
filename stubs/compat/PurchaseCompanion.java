package compat;

import android.content.Context;

import ads.AdFormatType;
import ads.AdRequestInfo;
import com.google.android.gms.internal.ads.zzbug;
import query.QueryCallback;

/**
 * Part of the Mobile Ads stand-in: the banner signal query run on the ads background executor
 * (the same query the caller runs directly otherwise).
 */
public final class PurchaseCompanion implements Runnable {
    private final Context context;
    private final AdRequestInfo requestInfo;
    private final QueryCallback callback;

    public PurchaseCompanion(Context context, AdRequestInfo requestInfo, QueryCallback callback) {
        this.context = context;
        this.requestInfo = requestInfo;
        this.callback = callback;
    }

    @Override
    public void run() {
        new zzbug(context, AdFormatType.BANNER, requestInfo.requestParcel, null).zzb(callback);
    }
}
