package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics. The served firebase-analytics has no {@code a(Bundle, String)}
 * or {@code logEvent(Bundle, String)}, the calls the app's code makes, and it needs Google Play
 * services' measurement service, which does not run under Robolectric. Events go to the local log
 * only; nothing is sent anywhere.
 */
public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private String userId;

    /**
     * The measurement client under the minified name the app's code reads ({@code a.zzb(name,
     * value)} sets a user property).
     */
    public final Measurement a = new Measurement();

    public static final class Measurement {
        private final java.util.Map<String, String> userProperties = new java.util.HashMap<>();

        public synchronized void zzb(String name, String value) {
            userProperties.put(name, value);
            Log.i(TAG, "user property " + name + " = " + value);
        }
    }

    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";

        private Param() {
        }
    }

    protected FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "event " + name + (params == null ? "" : " " + params) + (userId == null ? "" : " user " + userId));
    }

    /** The argument order of the app's readable Kotlin calls. */
    public void logEvent(Bundle params, String name) {
        logEvent(name, params);
    }

    /** The minified name the app's Java code uses for logEvent, with the same argument order. */
    public void a(Bundle params, String name) {
        logEvent(name, params);
    }

    public void setUserId(String id) {
        userId = id;
    }
}
