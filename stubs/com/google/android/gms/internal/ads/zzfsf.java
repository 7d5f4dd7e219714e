package com.google.android.gms.internal.ads;

/** Part of the Mobile Ads stand-in: an ad overlay event: its code (zza) and token (zzb). */
public final class zzfsf {
    private final int code;
    private final String token;

    public zzfsf(int code, String token) {
        this.code = code;
        this.token = token;
    }

    public int zza() {
        return code;
    }

    public String zzb() {
        return token;
    }
}
