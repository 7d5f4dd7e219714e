package tracing;

import app.performance.PerfLogger;

/**
 * Part of the Performance Monitoring stand-in (the perf library is not served here), under the
 * readable name the app's code uses: records a trace's counter values and logs them through the
 * app's performance logger. It lives with the app's sources because that logger does.
 */
public final class TraceRecorder {
    public static final PerfLogger LOGGER = PerfLogger.getInstance();

    private final java.util.Map<String, Long> counters = new java.util.HashMap<>();

    public synchronized void record(String name, long value) {
        counters.put(name, value);
        LOGGER.logDebug("Trace counter " + name + " = " + value);
    }
}
