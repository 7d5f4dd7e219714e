package bc;

/**
 * Stand-in for Firebase Performance Monitoring's timer under the minified name that
 * ParcelableCreator (case 10) builds (the perf library is not served here): a moment as wall-clock
 * microseconds and as elapsed-realtime microseconds, read from the parcel in that order.
 */
public final class i_2 {
    public final long wallClockMicros;
    public final long elapsedRealtimeMicros;

    public i_2(long wallClockMicros, long elapsedRealtimeMicros) {
        this.wallClockMicros = wallClockMicros;
        this.elapsedRealtimeMicros = elapsedRealtimeMicros;
    }
}
