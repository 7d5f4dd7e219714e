/*
 * Builds an int table indexed by EditMode ordinal for use in switch statements, sized from
 * EditMode.values(); slots 0, 1 and 2 receive 1, 2 and 3. Each try catches NoSuchFieldError, which
 * leaves its slot at zero.
 */
package app.exam.ui;

import app.ui.EditMode;

public abstract class ModeSwitchMapHolder {

    // Ordinal lookup table for switches over EditMode.
    public static final int[] $SwitchMap$app$ui$EditMode;

    static {
        int[] mapping = new int[EditMode.values().length];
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
