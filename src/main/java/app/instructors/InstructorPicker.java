package app.instructors;

import ui.instructor.dialog.InstructorPickerDialog;

/** Builds the instructor picker of the subject form. */
public final class InstructorPicker {
    private InstructorPicker() {
    }

    /** The picker with the instructor of id checked (none when null). */
    public static InstructorPickerDialog newInstance(String id) {
        return InstructorPickerDialog.newInstance(id);
    }
}
