package adservice;

import android.util.Log;

/** Part of the Mobile Ads stand-in: an ad session and its latency tracker (local log only). */
public final class AdSession {
    public static final class LatencyTracker {
        public void zzd(int eventType, long latencyMillis) {
            Log.d("Ads", "Latency of event " + eventType + ": " + latencyMillis + " ms");
        }

        public void zze(int eventType, long latencyMillis, String label) {
            Log.d("Ads", "Latency of event " + eventType + " (" + label + "): " + latencyMillis + " ms");
        }
    }

    public final LatencyTracker latencyTracker = new LatencyTracker();
}
