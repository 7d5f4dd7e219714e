package tracing;

/** Part of the Performance Monitoring stand-in: one named trace counter value. */
public final class TraceEvent {
    public final String name;
    public final long value;

    public TraceEvent(String name, long value) {
        this.name = name;
        this.value = value;
    }
}
