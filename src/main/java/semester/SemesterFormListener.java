package semester;

import app.torlatix.models.Semester;

/**
 * Host of the add-semester dialog (a parent fragment or the activity): told about the semester
 * just created, with the add action that waited for it ("__arg_continue_with", 0 when none).
 */
public interface SemesterFormListener {
    void onSemesterPicked(Semester semester, int action);
}
