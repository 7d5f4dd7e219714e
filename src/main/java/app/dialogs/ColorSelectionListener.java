package app.dialogs;

/**
 * Marks the activity that hosts a ColorPickerDialog and takes the color picked in it.
 */
public interface ColorSelectionListener {
}
