package com.google.android.gms.internal.ads;

import futures.PendingResult;

/** Part of the Mobile Ads stand-in: a task that starts an ad load and gives its pending result. */
public interface zzfow {
    PendingResult zza();
}
