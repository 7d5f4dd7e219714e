package app.common;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.valmevel.torlatix.App;

import app.semester.form.FormCheckHandler;
import app.tasks.SemesterTasks;
import app.torlatix.models.Semester;
import app.torlatix.models.Subject;
import app.widget.AppUtilsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * The helpers the app's dialogs call: the scope a view model's jobs run in, saving a new semester
 * (users/{uid}/semesters/{id}) and deleting a subject of the current semester
 * (users/{uid}/semesters/{semesterId}/subjects/{id}).
 */
public final class Extensions {
    private Extensions() {
    }

    /** The scope of the view model, cancelled when it is cleared. */
    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /**
     * Saves the semester under a generated document id and returns the saved copy, or null when
     * no user is signed in. A current semester also clears the flag on the other semesters.
     */
    public static Semester insert(Semester semester) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            return null;
        }
        DocumentReference document = FirebaseFirestore.getInstance().collection("users")
                .document(user.getUid()).collection("semesters").document();
        Semester saved = new Semester(document.getId(), semester.title, semester.startDate, semester.endDate,
                semester.isCurrentSemester, semester.createdAt);
        document.set(AppUtilsKt.toMap(saved, false));
        if (saved.isCurrentSemester) {
            SemesterTasks.setCurrent(saved, FormCheckHandler.errorHandler);
        }
        return saved;
    }

    /**
     * Deletes the subject's document from the current semester. Without a signed-in user, a
     * current semester or a stored id nothing is deleted.
     */
    public static void delete(Subject subject) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        String semesterId = (String) App.instance.getLoadState().getValue();
        if (user == null || semesterId == null || subject.uuid == null) {
            return;
        }
        FirebaseFirestore.getInstance().collection("users").document(user.getUid())
                .collection("semesters").document(semesterId).collection("subjects").document(subject.uuid)
                .delete();
    }
}
