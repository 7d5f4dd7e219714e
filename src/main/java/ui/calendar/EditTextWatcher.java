package ui.calendar;

import android.text.Editable;

/**
 * Listens to when editing text starts or ends.
 */
public interface EditTextWatcher {
    void onEditStart();
    void onEditEnd();
    void onEdited(Editable editable);
    void onEditCleared();
    boolean isEditing();
}
