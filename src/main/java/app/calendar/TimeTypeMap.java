/*
 * Builds a lookup table indexed by view type, sized to the number of ViewType values, for use in
 * switch statements.
 */
package app.calendar;

import app.ui.ViewType;

public abstract class TimeTypeMap {
    public static final int[] $SwitchMap$app$ui$ViewType;

    static {
        int[] switchMap = new int[ViewType.values().length];
        // Each assignment is wrapped so that a missing enum constant raises NoSuchFieldError,
        // which is caught, and the slot is left at 0.
        try {
            ViewType viewType = ViewType.AGENDA;
            switchMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ViewType viewType = ViewType.AGENDA;
            switchMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ViewType = switchMap;
    }
}
