package com.google.android.gms.internal.measurement;

/**
 * Part of the Analytics stand-in (the measurement library is not on the class path): the build
 * switch of session stitching, which the session tracker checks before it refreshes a timed-out
 * session. It reads the system property "measurement.session_stitching" (off unless set).
 */
public final class zzpt {
    private zzpt() {
    }

    public static boolean zza() {
        return Boolean.getBoolean("measurement.session_stitching");
    }
}
