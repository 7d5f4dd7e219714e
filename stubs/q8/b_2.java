package q8;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * The minified name the app's code uses for the Firebase accessors: {@code l()} is Firestore,
 * {@code k()} Crashlytics.
 */
public final class b_2 {
    private b_2() {
    }

    public static FirebaseFirestore l() {
        return FirebaseFirestore.getInstance();
    }

    public static FirebaseCrashlytics k() {
        return FirebaseCrashlytics.getInstance();
    }
}
