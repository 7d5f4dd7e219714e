/*
 * Turns row actions from the instructor picker into navigation. Editing opens
 * AddInstructorActivity in EDITING mode for the given instructor, and deleting does nothing.
 * Selecting hands the instructor to the host activity when it implements InstructorPickerCallback,
 * then closes the picker.
 */
package ui.instructor.dialog;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valmevel.torlatix.ui.instructors.more.AddInstructorActivity;

import app.torlatix.models.Instructor;

import app.ui.EditMode;

import app.instructors.InstructorListener;

public final class InstructorDialogListener implements InstructorListener {
    public final InstructorPickerDialog fragment;

    public InstructorDialogListener(InstructorPickerDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDelete(Instructor instructor) {
    }

    @Override
    public final void onEdit(Instructor instructor) {
        Fragment host = this.fragment;
        // requireActivity needs the dialog to be attached to an activity and throws otherwise.
        FragmentActivity ctx = host.requireActivity();
        host.startActivity(
                (new Intent(ctx, AddInstructorActivity.class))
                        .putExtra("_arg__mode", EditMode.EDITING)
                        .putExtra("_arg__instructor", instructor))
        ;
    }

    @Override
    public final void onSelected(Instructor instructor) {
        InstructorPickerDialog dialog = this.fragment;
        FragmentActivity activity = dialog.requireActivity();
        InstructorPickerCallback callback;
        // A host without the callback gets no result, yet the picker still closes.
        if (activity instanceof InstructorPickerCallback) {
            callback = (InstructorPickerCallback) activity;
        } else {
            callback = null;
        }

        if (callback != null) {
            callback.onInstructorPicked(instructor);
        }

        dialog.close(false, false);
    }
}
