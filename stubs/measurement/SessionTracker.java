package measurement;

import android.os.Looper;

/**
 * Part of the Analytics stand-in: the session tracker that the merged class
 * app.analytics.EventBridge drives (session start, resume, timeout). It works on the tracker's
 * worker thread, never the main one, and only once started.
 */
public final class SessionTracker {
    public final Object host;
    private final MeasurementPrefs prefs = new MeasurementPrefs();
    private final EventRecorder events;
    private final FeatureFlags config;
    private volatile boolean started;

    public SessionTracker(MeasurementHost host, EventRecorder events, FeatureFlags config) {
        this.host = host;
        this.events = events;
        this.config = config;
    }

    public void start() {
        started = true;
    }

    public void checkOnWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkStarted() {
        if (!started) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public MeasurementPrefs prefs() {
        return prefs;
    }

    public MeasurementPrefs sessionStore() {
        return prefs;
    }

    public MeasurementLog zzj() {
        return ((MeasurementHost) host).log;
    }

    public EventRecorder events() {
        return events;
    }

    public FeatureFlags config() {
        return config;
    }
}
