/*
 * Holds one experiment's fields and converts them to and from a map of strings. fromMap first
 * checks that each required key has a non-empty value, then parses the start time and time to
 * live, turning a bad number into an AbtException.
 */
package abtesting;

import com.google.firebase.abt.AbtException;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the A/B Testing stand-in, under the readable name the app's code uses: one experiment
 * the user takes part in, and its map form.
 */
public final class ExperimentRecord {
    private static final String[] REQUIRED_KEYS = {"experimentId", "variantId", "experimentStartTime", "timeToLiveMillis"};

    public final String experimentId;
    public final String experimentName;
    public final String variantId;
    public final Date startTime;
    public final String triggerEvent;
    public final long timeToLive;

    public ExperimentRecord(String experimentId, String experimentName, String variantId, Date startTime, String triggerEvent, long timeToLive) {
        this.experimentId = experimentId;
        this.experimentName = experimentName;
        this.variantId = variantId;
        this.startTime = startTime;
        this.triggerEvent = triggerEvent;
        this.timeToLive = timeToLive;
    }

    public HashMap toMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("experimentId", experimentId);
        map.put("experimentName", experimentName);
        map.put("variantId", variantId);
        map.put("triggerEvent", triggerEvent);
        map.put("experimentStartTime", String.valueOf(startTime.getTime()));
        map.put("timeToLiveMillis", String.valueOf(timeToLive));
        return map;
    }

    /** Fails when a required key is missing or empty. */
    public static void validate(Map map) throws AbtException {
        for (String key : REQUIRED_KEYS) {
            Object value = map.get(key);
            if (value == null || value.toString().isEmpty()) {
                throw new AbtException("The experiment is missing its " + key + ".");
            }
        }
    }

    public static ExperimentRecord fromMap(Map map) throws AbtException {
        validate(map);
        try {
            return new ExperimentRecord((String) map.get("experimentId"), (String) map.get("experimentName"), (String) map.get("variantId"),
                    new Date(Long.parseLong(map.get("experimentStartTime").toString())), (String) map.get("triggerEvent"),
                    Long.parseLong(map.get("timeToLiveMillis").toString()));
        } catch (NumberFormatException e) {
            throw new AbtException("The experiment has an invalid time: " + e.getMessage());
        }
    }
}
