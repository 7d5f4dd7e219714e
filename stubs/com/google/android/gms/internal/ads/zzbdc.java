package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Part of the Mobile Ads stand-in: the ads feature flags the app's inlined ad code reads (background
 * initialization and loading, all off) and {@code zza(context)}, which readies them.
 */
public final class zzbdc {
    public static final zzbcu zzks = new zzbcu("init_on_bg_thread", Boolean.FALSE);
    public static final zzbcu zzkt = new zzbcu("load_on_bg_thread", Boolean.FALSE);
    public static final zzbcu zzkD = new zzbcu("overlay_events", Boolean.FALSE);

    private static Context appContext;

    private zzbdc() {
    }

    public static synchronized void zza(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }
}
