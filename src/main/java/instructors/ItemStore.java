package instructors;

import app.torlatix.models.Instructor;

import ui.instructor.dialog.InstructorPickerCallback;

/**
 * A form that keeps the instructor picked for it: the instructor picker hands its choice to the
 * form's row.
 */
public interface ItemStore extends InstructorPickerCallback {
    void onRowValueChanged(Instructor instructor);

    @Override
    default void onInstructorPicked(Instructor instructor) {
        onRowValueChanged(instructor);
    }
}
