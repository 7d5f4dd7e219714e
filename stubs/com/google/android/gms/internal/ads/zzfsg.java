package com.google.android.gms.internal.ads;

/** Part of the Mobile Ads stand-in: a listener of ad overlay events. */
public interface zzfsg {
    void zza(zzfsf event);
}
