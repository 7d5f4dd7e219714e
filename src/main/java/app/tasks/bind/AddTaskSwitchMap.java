/*
 * Builds, once when the class loads, an int table with one slot per EditMode constant; any slot
 * not written below stays 0.
 */
package app.tasks.bind;

import app.ui.EditMode;

public abstract class AddTaskSwitchMap {
    public static final int[] editModeSwitchMap;

    // Maps EditMode ordinals to switch indices
    static {
        int[] map = new int[EditMode.values().length];
        try {
            EditMode mode = EditMode.ADDING;
            // Each write sits in its own try, so a NoSuchFieldError from reading the EditMode
            // constant leaves that slot at 0 instead of failing class loading.
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EditMode mode = EditMode.ADDING;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            EditMode mode = EditMode.ADDING;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        editModeSwitchMap = map;
    }
}
