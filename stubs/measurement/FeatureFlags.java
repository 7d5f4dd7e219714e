package measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the Analytics stand-in: the measurement feature flags. No Remote Config or Play
 * services configuration reaches this run, so each flag reads as set in {@code values} (unset
 * flags are off).
 */
public final class FeatureFlags {
    public static final String sessionFlag = "measurement.session_stitching_token_enabled";

    public final Map<String, Boolean> values = new ConcurrentHashMap<>();

    public boolean isEnabled(String appId, String flag) {
        return Boolean.TRUE.equals(values.get(flag));
    }
}
