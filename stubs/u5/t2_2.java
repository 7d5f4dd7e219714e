package u5;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbpo;
import com.google.android.gms.internal.ads.zzcbn;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the Mobile Ads stand-in: the ads settings manager (MobileAds initialization) under the
 * minified names the app's inlined initialization code uses. b and e are its locks, c and d say
 * whether initialization is running or done, g is the settings manager and i the request
 * configuration. No ad network exists here: initializing only records the settings and completes.
 */
public final class t2_2 {
    private static t2_2 instance;

    public final Object b = new Object();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Object g;
    public Object i = new m5.t_2();

    private final List<s2_2> listeners = new ArrayList<>();
    private zzbpo adapterCreator;
    private h3_2 configuration;

    public static synchronized t2_2 d() {
        if (instance == null) {
            instance = new t2_2();
        }
        return instance;
    }

    /** Makes the settings manager on first use. */
    public void c(Context context) {
        if (g == null) {
            g = new j1_2() {
                @Override
                public void zzs(s2_2 listener) {
                    listeners.add(listener);
                }

                @Override
                public void zzo(zzbpo creator) {
                    adapterCreator = creator;
                }

                @Override
                public void zzu(h3_2 config) {
                    configuration = config;
                }
            };
        }
    }

    /** Initializes: nothing to start here, so the registered listeners learn it is done. */
    public void f(Context context) {
        zzcbn.zze("Mobile ads initialized without an ad network.");
        List<s2_2> done;
        synchronized (e) {
            done = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (s2_2 listener : done) {
            listener.onInitializationComplete();
        }
    }
}
