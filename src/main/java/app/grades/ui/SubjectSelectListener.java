/*
 * Callback an activity implements to receive the subject picked in SubjectPickerDialogFragment.
 */
package app.grades.ui;

import app.torlatix.models.Subject;

public interface SubjectSelectListener {
    void onSubjectPicked(Subject arg);
}
