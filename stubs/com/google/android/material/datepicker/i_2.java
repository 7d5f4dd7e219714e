// Stand-in for the minified name com.google.android.material.datepicker.i_2: the shrinker's
// shared helper methods (outlined code) that the app's classes call; each does what the inlined
// code did.
package com.google.android.material.datepicker;

import android.util.Log;

import java.util.Objects;

public final class i_2 {
    private i_2() {
    }

    /** One step of a data class hashCode: (hash + value.hashCode()) * multiplier. */
    public static int f(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** first + second. */
    public static String t(String first, String second) {
        return first + second;
    }

    /** Appends value and suffix to builder and returns the whole text (the end of a toString). */
    public static String k(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * A caught exception: prints the first and records the second for crash reporting, which in
     * this build sends nothing anywhere, so the record goes to the log.
     */
    public static void r(Throwable printed, Throwable recorded) {
        printed.printStackTrace();
        Log.e("CrashReport", "Recorded exception", recorded);
    }

    /** A null check of a value that the caller goes on to use. */
    public static void s(Object value) {
        Objects.requireNonNull(value);
    }
}
