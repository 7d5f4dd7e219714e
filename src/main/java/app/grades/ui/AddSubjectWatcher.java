/*
 * Connects the rows of the add-subject screen to its view model. onEdited copies typed text into
 * the name (kind 0), the room (kind 2) or the notes (any kind from 4 up, or negative). onEditEnd
 * opens the color picker (kind 1) or the instructor picker (kind 3). onEditCleared resets the
 * color (kind 1) or the instructor (kind 3). Text is written only when it differs from the current
 * value, so an unchanged string causes no setValue.
 */
package app.grades.ui;

import android.os.Bundle;
import android.text.Editable;

import com.valmevel.torlatix.ui.subjects.more.AddSubjectActivity;

import app.dialogs.ColorPickerDialog;
import app.instructors.InstructorPicker;
import app.torlatix.models.Instructor;
import app.torlatix.models.SubjectColor;
import app.util.AppUtils;
import ui.calendar.EditTextWatcher;

// kind selects which row of the add-subject screen this watcher serves.
public final class AddSubjectWatcher implements EditTextWatcher {
    public final int kind;
    public final AddSubjectActivity activity;

    public AddSubjectWatcher(AddSubjectActivity addSubjectActivity, int kind) {
        this.kind = kind;
        this.activity = addSubjectActivity;
    }

    @Override
    public final void onEditEnd() {
        androidx.lifecycle.Lifecycle.State resumed = androidx.lifecycle.Lifecycle.State.RESUMED;
        int kind = this.kind;
        AddSubjectActivity addSubjectActivity = this.activity;
        switch (kind) {
            case 1: {
                AppUtils.hideKeyboard(addSubjectActivity);
                // A picker opens only when the activity is at least RESUMED. In an earlier state
                // the keyboard is still hidden, but nothing else happens.
                androidx.lifecycle.Lifecycle.State state = addSubjectActivity.getLifecycle().getCurrentState();
                if (state.compareTo(resumed) < 0) {
                    return;
                }
                SubjectColor color = (SubjectColor) addSubjectActivity.getViewModel().color.getValue();
                Bundle args = new Bundle();
                String selectedColor = null;
                if (color != null) {
                    selectedColor = color.key;
                }
                // The current color's key, or null when no color is set, is passed to the dialog
                // under "__arg_selected_color".
                args.putString("__arg_selected_color", selectedColor);
                ColorPickerDialog dialog = new ColorPickerDialog();
                dialog.setArguments(args);
                dialog.show(addSubjectActivity.C.a(), "_dialog__color_picker");
                return;
            }
            case 3: {
                AppUtils.hideKeyboard(addSubjectActivity);
                androidx.lifecycle.Lifecycle.State state = addSubjectActivity.getLifecycle().getCurrentState();
                if (state.compareTo(resumed) < 0) {
                    return;
                }
                Instructor instructor = (Instructor) addSubjectActivity.getViewModel().instructor.getValue();
                // The picker gets the current instructor's uuid, or null when no instructor is
                // chosen.
                InstructorPicker.newInstance(instructor != null ? instructor.uuid : null)
                        .show(addSubjectActivity.C.a(), "_dialog__instructor_picker");
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onEditStart() {
    }

    /**
     * Always reports that no edit is in progress.
     */
    @Override
    public final boolean isEditing() {
        return false;
    }

    @Override
    public final void onEdited(Editable editable) {
        int kind = this.kind;
        AddSubjectActivity addSubjectActivity = this.activity;
        switch (kind) {
            case 0: {
                String str = String.valueOf(editable);
                if (!hf.z_2.g(str, addSubjectActivity.getViewModel().name.getValue())) {
                    // Skipping equal text means that when the row is filled from the view model's
                    // own value, no second identical update is written back.
                    addSubjectActivity.getViewModel().name.setValue(String.valueOf(editable));
                    return;
                }
                return;
            }
            case 1:
                return;
            case 2: {
                String str = String.valueOf(editable);
                if (hf.z_2.g(str, addSubjectActivity.getViewModel().room.getValue())) {
                    return;
                } else {
                    addSubjectActivity.getViewModel().room.setValue(String.valueOf(editable));
                    return;
                }
            }
            case 3:
                return;
            // Every kind outside 0 to 3, such as 4, writes to notes.
            default: {
                String str = String.valueOf(editable);
                if (hf.z_2.g(str, addSubjectActivity.getViewModel().notes.getValue())) {
                    return;
                } else {
                    addSubjectActivity.getViewModel().notes.setValue(String.valueOf(editable));
                    return;
                }
            }
        }
    }

    @Override
    public final void onEditCleared() {
        int kind = this.kind;
        AddSubjectActivity addSubjectActivity = this.activity;
        switch (kind) {
            // Clearing the color goes through the activity's onColorCleared, while clearing the
            // instructor (kind 3) sets the view model value to null directly.
            case 1:
                AppUtils.hideKeyboard(addSubjectActivity);
                addSubjectActivity.onColorCleared();
                return;
            case 2:
                return;
            case 3:
                addSubjectActivity.getViewModel().instructor.setValue(null);
                return;
            default:
                return;
        }
    }
}
