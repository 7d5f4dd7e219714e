package app.pickers;

import app.dialogs.ElementPickerDialog;
import app.dialogs.ItemPickerDialogElement;

/** Builds the element picker (a titled list of choices with the selected one checked). */
public final class InstructorPicker {
    private InstructorPicker() {
    }

    public static ElementPickerDialog create(Integer titleResId, ItemPickerDialogElement[] elements, long selectedId) {
        return ElementPickerDialog.newInstance(titleResId, elements, selectedId);
    }
}
