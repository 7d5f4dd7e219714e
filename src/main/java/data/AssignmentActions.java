package data;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.valmevel.torlatix.App;

import java.util.Collections;

import app.firebase.FirebaseUtils;
import app.torlatix.models.Assignment;

/**
 * The list actions on one assignment: mark it completed or not, star it or not. Each writes the
 * one field into the assignment's document under the current semester,
 * users/{userId}/semesters/{semesterId}/assignments/{id}; the assignment lists follow from the
 * store's snapshot listener. Nothing is written without a signed-in user, a current semester or an
 * assignment id.
 */
public final class AssignmentActions {
    private AssignmentActions() {
    }

    public static void markTaskCompleted(Assignment assignment) {
        writeField(assignment, "isCompleted", true);
    }

    public static void markTaskIncomplete(Assignment assignment) {
        writeField(assignment, "isCompleted", false);
    }

    public static void setTaskImportant(Assignment assignment) {
        writeField(assignment, "isImportant", true);
    }

    public static void clearTaskImportant(Assignment assignment) {
        writeField(assignment, "isImportant", false);
    }

    private static void writeField(Assignment assignment, String field, boolean value) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        String semesterId = (String) App.instance.getLoadState().getValue();
        if (user == null || semesterId == null || assignment.uuid == null || assignment.uuid.isEmpty()) {
            return;
        }
        // A merge leaves every other field of the document as it is.
        FirebaseUtils.semesterCollection(user.getUid(), semesterId, "assignments").document(assignment.uuid)
                .set(Collections.singletonMap(field, value), ea.b0_2.d);
    }
}
