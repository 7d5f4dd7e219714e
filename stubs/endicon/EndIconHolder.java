package endicon;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Stand-in for Material's clear-text end icon delegate (app.tasks.RunnableDispatcher kind 11):
 * updateIconState shows or hides the text field's end icon.
 */
public final class EndIconHolder {
    private final TextInputLayout layout;

    public EndIconHolder(TextInputLayout layout) {
        this.layout = layout;
    }

    public void updateIconState(boolean visible) {
        layout.setEndIconVisible(visible);
    }
}
