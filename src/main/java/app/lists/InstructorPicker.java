package app.lists;

import com.valmevel.torlatix.App;

/** Reaches the running application, whose app-wide state the screens read. */
public final class InstructorPicker {
    private InstructorPicker() {
    }

    public static App getInstance() {
        return App.instance;
    }
}
