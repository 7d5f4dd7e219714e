package app.remote;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.FirebaseFirestore;

import app.firebase.FirebaseUtils;

/**
 * A name the app's list code uses for the Firebase accessors (Firestore, Crashlytics) and for the
 * exam and grade collections of one semester.
 */
public final class RemoteStore {
    private RemoteStore() {
    }

    public static FirebaseFirestore firestore() {
        return FirebaseFirestore.getInstance();
    }

    public static FirebaseCrashlytics crashlytics() {
        return FirebaseCrashlytics.getInstance();
    }

    public static ea.b_2 examsQuery(String userId, String semesterId) {
        return FirebaseUtils.semesterCollection(userId, semesterId, "exams");
    }

    public static ea.b_2 gradesQuery(String userId, String semesterId) {
        return FirebaseUtils.semesterCollection(userId, semesterId, "grades");
    }
}
