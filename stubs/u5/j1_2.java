package u5;

import com.google.android.gms.internal.ads.zzbpo;

/**
 * Part of the Mobile Ads stand-in: the ads settings manager interface (minified names):
 * zzs = add initialization listener, zzo = set the adapter creator, zzu = set the request
 * configuration.
 */
public interface j1_2 {
    void zzs(s2_2 listener);

    void zzo(zzbpo adapterCreator);

    void zzu(h3_2 configuration);
}
