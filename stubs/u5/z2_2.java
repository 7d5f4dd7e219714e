package u5;

import com.google.android.gms.internal.ads.zzcbn;

/**
 * Part of the Mobile Ads stand-in: an ad loader without an ad source (minified name). No ads are
 * served here, so each request ends with "no fill" in the log and no ad.
 */
public class z2_2 {
    private final a3_2 builder;

    public z2_2(a3_2 builder) {
        this.builder = builder;
    }

    public void load(m5.g_2 request) {
        zzcbn.zze("No ad loaded: ads are not served here (no fill).");
    }
}
