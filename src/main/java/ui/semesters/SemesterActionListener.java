/*
 * Callbacks a semester row uses to ask its host to make that semester current, delete it, view it
 * or edit it.
 */
package ui.semesters;

import app.torlatix.models.Semester;

public interface SemesterActionListener {
    void setCurrentSemester(Semester semester);

    void confirmDeleteSemester(Semester semester);

    void viewSemester(Semester semester);

    void editSemester(Semester semester);
}
