package app.crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** A readable name the app's code uses for the Crashlytics accessor (Firebase.crashlytics). */
public final class CrashReporter {
    private CrashReporter() {
    }

    public static FirebaseCrashlytics getInstance() {
        return FirebaseCrashlytics.getInstance();
    }

    public static FirebaseCrashlytics instance() {
        return FirebaseCrashlytics.getInstance();
    }
}
