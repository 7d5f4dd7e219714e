package services;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.FirebaseFirestore;

/** A readable name the app's code uses for the Firebase accessors (Firestore, Crashlytics). */
public final class Services {
    private Services() {
    }

    public static FirebaseFirestore database() {
        return FirebaseFirestore.getInstance();
    }

    public static FirebaseCrashlytics crashReporter() {
        return FirebaseCrashlytics.getInstance();
    }
}
