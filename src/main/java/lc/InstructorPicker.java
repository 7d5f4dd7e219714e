package lc;

import com.valmevel.torlatix.App;

/**
 * Reaches the running application from code that has no context of its own (SharedUtils'
 * app-wide resource helper).
 */
public final class InstructorPicker {
    private InstructorPicker() {
    }

    public static App getApp() {
        return App.instance;
    }
}
