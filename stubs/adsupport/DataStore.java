package adsupport;

import com.google.android.gms.internal.ads.zzbcu;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the Mobile Ads stand-in: the SDK's flag store. No ad configuration is fetched here, so
 * a flag reads as set in {@code overrides}, or else its default.
 */
public final class DataStore {
    public static final DataStore instance = new DataStore();

    public static final class Flags {
        public final Map<String, Object> overrides = new ConcurrentHashMap<>();

        public Object zza(zzbcu flag) {
            Object value = overrides.get(flag.name);
            return value != null ? value : flag.value;
        }
    }

    public final Flags flags = new Flags();
}
