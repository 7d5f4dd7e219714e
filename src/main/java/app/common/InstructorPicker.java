package app.common;

import com.valmevel.torlatix.App;

import app.torlatix.models.Avatar;
import picker.AvatarPickerFactory;
import app.dialogs.AvatarPickerDialog;

/** Reaches the running application, and builds the avatar picker of the profile forms. */
public final class InstructorPicker {
    private InstructorPicker() {
    }

    public static App current() {
        return App.instance;
    }

    public static AvatarPickerDialog avatarPicker(Avatar selected) {
        return AvatarPickerFactory.create(selected);
    }
}
