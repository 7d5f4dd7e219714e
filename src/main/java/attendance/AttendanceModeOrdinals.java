/*
 * Builds a table sized to the number of EditMode constants, holding 1, 2 and 3 at positions 0, 1
 * and 2, for code that switches on EditMode through it.
 */
package attendance;

import app.ui.EditMode;

public abstract class AttendanceModeOrdinals {
    public static final int[] $SwitchMap$editing$EditMode;

    static {
        int[] iArr = new int[EditMode.values().length];
        // Each entry sits in its own try, so a NoSuchFieldError on EditMode.ADDING leaves that
        // slot at 0 without stopping the others.
        try {
            EditMode mode = EditMode.ADDING;
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            EditMode mode = EditMode.ADDING;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            EditMode mode = EditMode.ADDING;
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$editing$EditMode = iArr;
    }
}
