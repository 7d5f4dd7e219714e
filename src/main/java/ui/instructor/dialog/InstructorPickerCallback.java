package ui.instructor.dialog;

import app.torlatix.models.Instructor;

/**
 * Host activity of the instructor picker, told which instructor was picked.
 */
public interface InstructorPickerCallback {

    void onInstructorPicked(Instructor instructor);
}
