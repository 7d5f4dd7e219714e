package app.firebase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * A name the app's list code uses for the Crashlytics accessor and for the attendance and class
 * collections of one semester. Every per-semester collection lives at
 * users/{userId}/semesters/{semesterId}/{name}.
 */
public final class FirebaseUtils {
    private FirebaseUtils() {
    }

    public static FirebaseCrashlytics crashlytics() {
        return FirebaseCrashlytics.getInstance();
    }

    public static ea.b_2 queryAttendance(String userId, String semesterId) {
        return semesterCollection(userId, semesterId, "attendance");
    }

    /** The semester's classes (the subject list screen's timetable entries). */
    public static ea.b_2 querySubjects(String userId, String semesterId) {
        return semesterCollection(userId, semesterId, "classes");
    }

    public static ea.b_2 semesterCollection(String userId, String semesterId, String name) {
        return FirebaseFirestore.getInstance().a("users").i(userId).a("semesters").i(semesterId).a(name);
    }
}
