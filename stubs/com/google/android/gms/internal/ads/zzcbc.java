package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Part of the Mobile Ads stand-in: the ads library's background executors (minified names).
 */
public final class zzcbc {
    public static final Executor zza = Executors.newSingleThreadExecutor();
    public static final Executor zzb = Executors.newSingleThreadExecutor();

    private zzcbc() {
    }
}
