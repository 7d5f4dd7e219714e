package com.google.firebase.perf.metrics;

import android.util.Log;

import perfevents.ApplicationProcessState;
import perfevents.PerformanceEvent;
import timing.SampleTimestamp;

/**
 * Stand-in for Firebase Performance Monitoring's app start trace (the perf library is not served
 * here). {@code F} is when the class was loaded (the start reference); {@code b} passes finished
 * metrics on, which here means the local log only; nothing is sent anywhere.
 */
public class AppStartTrace {
    public static final SampleTimestamp F = new SampleTimestamp();

    public final Transport b = new Transport();

    /** Where finished metrics go. */
    public static final class Transport {
        public void c(PerformanceEvent event, ApplicationProcessState state) {
            Log.d("FirebasePerformance", "metric " + event.getName() + " " + event.getDurationUs() + " us (" + state + ")");
        }
    }
}
