package measurement;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Part of the Analytics stand-in: the session state it keeps for the run (time of the last
 * activity, session id, whether the session timed out, the install referrer). A session times out
 * after 30 minutes without activity; refresh() ends the session id so the next start sets a new one.
 */
public final class MeasurementPrefs {
    private static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;

    public final AtomicLong lastActivity = new AtomicLong();
    public final AtomicLong sessionId = new AtomicLong();
    public final AtomicBoolean sessionTimedOut = new AtomicBoolean();
    public final AtomicReference<String> referrer = new AtomicReference<>();

    public boolean isTimedOut(long now) {
        return now - lastActivity.get() > SESSION_TIMEOUT_MILLIS;
    }

    public void refresh() {
        sessionId.set(0L);
    }
}
