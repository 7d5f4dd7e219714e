/*
 * Maps each EditMode ordinal to a fixed case number: ADDING 1, EDITING 2, VIEWING 3.
 * SemesterScreenHandler case 2 switches on these numbers. Each lookup catches NoSuchFieldError, so
 * that slot stays 0 and class initialization still finishes.
 */
package app.semester.form;

import app.ui.EditMode;

public abstract class ModeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[EditMode.values().length];
        try {
            iArr[EditMode.ADDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[EditMode.EDITING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[EditMode.VIEWING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
