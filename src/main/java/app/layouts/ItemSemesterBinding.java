package app.layouts;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * One binding class shared by small layouts of three views under a root: the avatar choice (card,
 * avatar image, check mark), the poll dialog (free-text field, answer list, question) and the text
 * input dialog. control is the view the user acts on, content the one that shows the value and
 * accessory the one beside it.
 */
public final class ItemSemesterBinding {
    @NonNull public final View root;
    @NonNull public final View control;
    @NonNull public final View content;
    @NonNull public final View accessory;

    public ItemSemesterBinding(@NonNull View root, @NonNull View control, @NonNull View content, @NonNull View accessory) {
        this.root = root;
        this.control = control;
        this.content = content;
        this.accessory = accessory;
    }
}
