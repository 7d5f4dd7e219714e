package app.tasks;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import app.store.Registration;
import app.torlatix.models.Semester;
import kotlin.jvm.functions.Function1;

/**
 * Work on the signed-in user's semesters in the store.
 */
public final class SemesterTasks {
    private SemesterTasks() {
    }

    /**
     * Makes semester the current one: its document gets isCurrentSemester = true and every other
     * semester of the user false. The semesters are read once; onError gets the store's error.
     * Without a signed-in user nothing is written.
     */
    public static void setCurrent(Semester semester, Function1 onError) {
        setCurrent(semester, onError, null);
    }

    /**
     * As setCurrent(semester, onError), and onDone (when given) is called with null once the
     * semesters are written.
     */
    public static void setCurrent(Semester semester, Function1 onError, Function1 onDone) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null || semester.uuid == null) {
            return;
        }
        CollectionReference semesters = FirebaseFirestore.getInstance().collection("users").document(user.getUid()).collection("semesters");
        // The semesters are read once: the listener is removed after the first snapshot, which
        // may arrive before addSnapshotListener returns.
        boolean[] done = new boolean[1];
        Registration[] registration = new Registration[1];
        registration[0] = semesters.addSnapshotListener((snapshot, error) -> {
            if (done[0]) {
                return;
            }
            done[0] = true;
            if (registration[0] != null) {
                registration[0].remove();
            }
            if (error != null) {
                onError.invoke(error);
                return;
            }
            for (DocumentSnapshot document : ((QuerySnapshot) snapshot).getDocuments()) {
                boolean current = semester.uuid.equals(document.getId());
                Map<String, Object> data = new HashMap<>(document.getData());
                if (!Boolean.valueOf(current).equals(data.get("isCurrentSemester"))) {
                    data.put("isCurrentSemester", current);
                    semesters.document(document.getId()).set(data);
                }
            }
            if (onDone != null) {
                onDone.invoke(null);
            }
        });
        if (done[0]) {
            registration[0].remove();
        }
    }
}
