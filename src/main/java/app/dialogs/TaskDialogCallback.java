package app.dialogs;

/**
 * Told when the user clears the value of a picker (the "clear" button of
 * ClearableDatePickerDialog).
 */
public interface TaskDialogCallback {
    void onClear();
}
