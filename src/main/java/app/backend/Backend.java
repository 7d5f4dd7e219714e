package app.backend;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import app.firebase.FirebaseUtils;

/**
 * A readable name the app's list code uses for the Firebase accessors (Firestore, Crashlytics)
 * and for the collections of one semester: users/{userId}/semesters/{semesterId}/{name}.
 */
public final class Backend {
    private Backend() {
    }

    public static FirebaseFirestore firestore() {
        return FirebaseFirestore.getInstance();
    }

    public static FirebaseCrashlytics crashlytics() {
        return FirebaseCrashlytics.getInstance();
    }

    public static CollectionReference subjectsQuery(String userId, String semesterId) {
        return FirebaseUtils.semesterCollection(userId, semesterId, "subjects");
    }

    public static CollectionReference tasksQuery(String userId, String semesterId) {
        return FirebaseUtils.semesterCollection(userId, semesterId, "tasks");
    }
}
