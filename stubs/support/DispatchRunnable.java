package support;

import android.os.Bundle;

import measurement.MeasurementEngine;

/**
 * Part of the Analytics stand-in: the block the event bridge (app.analytics.EventBridge) posts to the measurement worker;
 * kind 17 logs the event (origin, name, params) to the engine's recorder at the time it runs.
 */
public final class DispatchRunnable implements Runnable {
    private final MeasurementEngine engine;
    private final String origin;
    private final String name;
    private final Bundle params;
    private final int kind;

    public DispatchRunnable(MeasurementEngine engine, String origin, String name, Bundle params, int kind) {
        this.engine = engine;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 17) {
            throw new IllegalStateException("Unknown dispatch kind " + kind);
        }
        engine.recorder.log(origin, name, params, System.currentTimeMillis());
    }
}
