package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stand-in for Firebase Crashlytics. The served firebase-crashlytics needs an initialized
 * FirebaseApp (a project's google-services settings, which this build has none of) and uploads its
 * reports; here logs and recorded exceptions go to the local log only. {@code a} and {@code b} are
 * the minified names of log and recordException that part of the app's code uses.
 */
public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private String userId = "";

    protected FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void log(String message) {
        Log.i(TAG, "log: " + message);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal exception" + (userId.isEmpty() ? "" : " (user " + userId + ")"), throwable);
    }

    public void setUserId(String id) {
        userId = id;
    }

    /** The name part of the app's Kotlin code uses for recordException. */
    public void record(Throwable throwable) {
        recordException(throwable);
    }

    public void a(String message) {
        log(message);
    }

    public void b(Throwable throwable) {
        recordException(throwable);
    }
}
