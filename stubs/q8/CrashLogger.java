package q8;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** A readable name the app's code uses for the Crashlytics accessor (Firebase.crashlytics). */
public final class CrashLogger {
    private CrashLogger() {
    }

    public static FirebaseCrashlytics getInstance() {
        return FirebaseCrashlytics.getInstance();
    }
}
