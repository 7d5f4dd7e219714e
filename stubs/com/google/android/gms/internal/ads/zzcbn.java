package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Part of the Mobile Ads stand-in (the ads API is not served here): the ads library's logger
 * under the minified name the app's inlined ad code uses; zze = debug, zzk = warning, zzh = error.
 */
public final class zzcbn {
    private static final String TAG = "Ads";

    private zzcbn() {
    }

    public static void zze(String message) {
        Log.d(TAG, message);
    }

    public static void zzk(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void zzh(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
