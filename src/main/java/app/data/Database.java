package app.data;

import com.google.firebase.firestore.FirebaseFirestore;

import app.firebase.FirebaseUtils;

/**
 * The store references the list menus delete through: the database root and the attendance and
 * grade collections of one semester (users/{userId}/semesters/{semesterId}/{name}).
 */
public final class Database {
    private Database() {
    }

    public static FirebaseFirestore rootRef() {
        return FirebaseFirestore.getInstance();
    }

    public static ea.b_2 attendanceRef(String userId, String semesterId) {
        return FirebaseUtils.queryAttendance(userId, semesterId);
    }

    public static ea.b_2 gradeRef(String userId, String semesterId) {
        return FirebaseUtils.semesterCollection(userId, semesterId, "grades");
    }
}
