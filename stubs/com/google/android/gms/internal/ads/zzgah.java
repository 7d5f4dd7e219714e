package com.google.android.gms.internal.ads;

/** Part of the Mobile Ads stand-in: a listener of ad latencies (an event and its start time). */
public interface zzgah {
    void zza(int eventType, long startTime);

    void zzb(int eventType, long startTime, String label);
}
