/*
 * Each getter returns just what the constructor was given, null included, unlike the generated
 * protobuf message, whose unset string fields read as empty strings.
 */
package payloads;

/**
 * Part of the In-App Messaging stand-in, under the readable name the app's code uses: the
 * experiment a campaign belongs to.
 */
public final class ExperimentPayload {
    private final String experimentId;
    private final String experimentName;
    private final String variantId;
    private final long triggerTime;
    private final String triggerEvent;
    private final long timeToLive;

    public ExperimentPayload(String experimentId, String experimentName, String variantId, long triggerTime, String triggerEvent, long timeToLive) {
        this.experimentId = experimentId;
        this.experimentName = experimentName;
        this.variantId = variantId;
        this.triggerTime = triggerTime;
        this.triggerEvent = triggerEvent;
        this.timeToLive = timeToLive;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public String getExperimentName() {
        return experimentName;
    }

    public String getVariantId() {
        return variantId;
    }

    public long getTriggerTime() {
        return triggerTime;
    }

    public String getTriggerEvent() {
        return triggerEvent;
    }

    public long getTimeToLive() {
        return timeToLive;
    }

    @Override
    public String toString() {
        return "ExperimentPayload(experimentId=" + experimentId + ", variantId=" + variantId + ", triggerEvent=" + triggerEvent + ")";
    }
}
