/*
 * Builds the lookup from EditMode ordinals to the small case numbers that the edit-mode switch in
 * AssignmentUiUpdater reads.
 */
package app.assignments;

import app.ui.EditMode;

// Maps each mode's ordinal to the case number used by the mode switch.
public abstract class EditModeSwitchMap {
    /**
     * Maps ordinals 0, 1 and 2 to 1, 2 and 3. Any further ordinal keeps 0, which matches no case.
     */
    public static final int[] $SwitchMap$app$ui$EditMode;

    static {
        int[] mapping = new int[EditMode.values().length];
        // A NoSuchFieldError from the enum access is swallowed, which leaves that slot at 0.
        try {
            EditMode mode = EditMode.ADDING;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EditMode mode = EditMode.ADDING;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            EditMode mode = EditMode.ADDING;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$EditMode = mapping;
    }
}
