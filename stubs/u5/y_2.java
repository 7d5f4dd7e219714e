package u5;

import com.google.android.gms.internal.ads.zzbcu;

/**
 * Part of the Mobile Ads stand-in: the ads client registry (minified name); {@code d.c} reads the
 * value of an ads feature flag.
 */
public final class y_2 {
    public static final y_2 d = new y_2();

    public final Flags c = new Flags();

    public static final class Flags {
        public Object zza(zzbcu flag) {
            return flag.value;
        }
    }
}
