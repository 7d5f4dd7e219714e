package jc;

/**
 * Part of the Firebase Sessions stand-in (minified name): one session event, its type and session
 * id and when it happened.
 */
public final class h0_2 {
    public final String eventType;
    public final String sessionId;
    public final long timestampUs;

    public h0_2(String eventType, String sessionId, long timestampUs) {
        this.eventType = eventType;
        this.sessionId = sessionId;
        this.timestampUs = timestampUs;
    }
}
