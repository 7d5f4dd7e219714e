package measurement;

import android.os.Handler;

/**
 * Part of the Analytics stand-in: the measurement service's engine: its host, the recorder events
 * go to, and the worker handler (zzl()) that work is posted to.
 */
public final class MeasurementEngine {
    public final MeasurementHost host;
    public final EventRecorder recorder;
    private final Handler worker;

    public MeasurementEngine(MeasurementHost host, EventRecorder recorder, Handler worker) {
        this.host = host;
        this.recorder = recorder;
        this.worker = worker;
    }

    public Handler zzl() {
        return worker;
    }
}
