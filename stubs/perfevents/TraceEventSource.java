package perfevents;

import com.google.protobuf.g0_2;

/** Part of the Performance Monitoring stand-in: the builder of a PerformanceEvent. */
public final class TraceEventSource extends g0_2 {
    public TraceEventSource(PerformanceEvent defaultInstance) {
        super(defaultInstance);
    }
}
