package picker;

import android.os.Bundle;

import app.dialogs.AvatarPickerDialog;
import app.torlatix.models.Avatar;

/** Builds the avatar picker with the given avatar checked (none when null). */
public final class AvatarPickerFactory {
    private AvatarPickerFactory() {
    }

    public static AvatarPickerDialog create(Avatar selected) {
        Bundle arguments = new Bundle();
        arguments.putString("__arg_selected_avatar", selected != null ? selected.id : "");
        AvatarPickerDialog dialog = new AvatarPickerDialog();
        dialog.setArguments(arguments);
        return dialog;
    }
}
