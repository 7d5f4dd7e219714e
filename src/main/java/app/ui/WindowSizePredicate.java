/*
 * Supplies shared one-argument predicates and mappers over window size, boolean flags and the
 * drawer screen. Nine singletons differ only in kind, and invoke routes that kind to a helper
 * whose own switch must use the same numbers: 0 and 3 test for EXPANDED, 1 and 6 for COMPACT, 2, 5
 * and 7 transform a Boolean, 4 accepts a List and returns kotlin.Unit, and 8 tests for the
 * CALENDAR screen.
 */
package app.ui;

import java.util.List;

import util.AppUtils;
import app.data.WindowSizeClass;

public final class WindowSizePredicate extends tf.j_2 implements sf.l_2 {

    public static final WindowSizePredicate expandedWindow = new WindowSizePredicate(0);
    public static final WindowSizePredicate compactWindow = new WindowSizePredicate(1);
    public static final WindowSizePredicate enabledFlag = new WindowSizePredicate(2);
    public static final WindowSizePredicate wideWindow = new WindowSizePredicate(3);
    public static final WindowSizePredicate ignoreList = new WindowSizePredicate(4);
    public static final WindowSizePredicate isFalseFlag = new WindowSizePredicate(5);
    public static final WindowSizePredicate compactMode = new WindowSizePredicate(6);
    public static final WindowSizePredicate notFalseFlag = new WindowSizePredicate(7);
    public static final WindowSizePredicate isCalendarScreen = new WindowSizePredicate(8);

    /**
     * Fixed at construction; picks the branch both in invoke and in the helper methods.
     */
    public final int kind;

    public WindowSizePredicate(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                return matchesWindowSize((WindowSizeClass) p0);
            case 1:
                return matchesWindowSize((WindowSizeClass) p0);
            case 2:
                return invertBoolean((Boolean) p0);
            case 3:
                return matchesWindowSize((WindowSizeClass) p0);
            case 4:
                // The cast still rejects a non-List argument with ClassCastException, although the
                // list itself is never used.
                List it = (List) p0;
                return kotlin.Unit.INSTANCE;
            case 5:
                return invertBoolean((Boolean) p0);
            case 6:
                return matchesWindowSize((WindowSizeClass) p0);
            case 7:
                return invertBoolean((Boolean) p0);
            default:
                return ((DrawerScreen) p0) == DrawerScreen.CALENDAR;
        }
    }

    /**
     * A null size matches neither constant and yields false; kind 6 reaches the default branch and
     * tests for COMPACT.
     */
    public final Boolean matchesWindowSize(WindowSizeClass size) {
        boolean r = false;
        switch (kind) {
            case 0:
                if (size == WindowSizeClass.EXPANDED) r = true;
                return r;
            case 1:
                if (size == WindowSizeClass.COMPACT) r = true;
                return r;
            case 3:
                if (size == WindowSizeClass.EXPANDED) r = true;
                return r;
            default:
                if (size == WindowSizeClass.COMPACT) r = true;
                return r;
        }
    }

    public final Boolean invertBoolean(Boolean value) {
        switch (kind) {
            case 2:
                // Kinds 2 and 7 return true unless the value is exactly FALSE, so null maps to
                // true; kind 5 instead returns the negation of AppUtils.orTrue(value).
                return !Boolean.FALSE.equals(value);
            case 5:
                return !AppUtils.orTrue(value);
            default:
                return !Boolean.FALSE.equals(value);
        }
    }
}
