package timing;

import android.os.SystemClock;

/**
 * Part of the Performance Monitoring stand-in, under the readable name the app's code uses: a
 * point in time as wall-clock and elapsed-realtime microseconds.
 */
public final class SampleTimestamp {
    public final long wallMicros;
    public final long elapsedMicros;

    public SampleTimestamp() {
        this.wallMicros = System.currentTimeMillis() * 1000L;
        this.elapsedMicros = SystemClock.elapsedRealtimeNanos() / 1000L;
    }
}
