package endicon;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Stand-in for Material's exposed dropdown menu end icon delegate (app.tasks.RunnableDispatcher
 * kind 12): its drop-down field (popup), whether the menu shows, and updateState, which marks the
 * end icon activated while it does.
 */
public final class ExposedMenuHolder {
    private final TextInputLayout layout;
    public final AutoCompleteTextView popup;
    public boolean menuShowing;

    public ExposedMenuHolder(TextInputLayout layout, AutoCompleteTextView popup) {
        this.layout = layout;
        this.popup = popup;
    }

    public void updateState(boolean showing) {
        layout.setEndIconActivated(showing);
    }
}
