package semester;

import app.torlatix.models.Semester;

/**
 * Host of the semester picker dialog: told about the semester picked, with the add action that
 * waited for it ("__arg_continue_with", 0 when none).
 */
public interface SemesterPickListener {
    void onSemesterPicked(Semester semester, int action);
}
