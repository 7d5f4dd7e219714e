package com.google.android.gms.internal.ads;

/**
 * Part of the Mobile Ads stand-in: the ads library's client-side switches (minified names) the
 * app's inlined ad code reads with {@code zze()}: zza and zzb choose background initialization,
 * zzk background banner loading. None of them is on here.
 */
public final class zzbet {
    public static final Switch zza = new Switch(Boolean.FALSE);
    public static final Switch zzb = new Switch(Boolean.FALSE);
    public static final Switch zzk = new Switch(Boolean.FALSE);

    private zzbet() {
    }

    public static final class Switch {
        private final Object value;

        Switch(Object value) {
            this.value = value;
        }

        public Object zze() {
            return value;
        }
    }
}
