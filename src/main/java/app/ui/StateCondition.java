/*
 * Two-argument boolean rules, shared as eight static instances, where the kind number picks the
 * rule inside invoke(). Kinds 0, 1, 3 and 4 test a flag together with whether a value is present,
 * kinds 2 and 5 compare two window size classes, kind 6 tests two flags, and kind 7 tests a poll
 * and a drawer screen. Arguments are cast to the types each rule expects.
 */
package app.ui;

import app.data.WindowSizeClass;
import app.torlatix.models.Avatar;
import app.torlatix.models.Poll;
import kotlin.jvm.functions.Function2;
import lambda.LambdaBase;
import kotlin.jvm.internal.Intrinsics;

public final class StateCondition extends LambdaBase implements Function2 {
    public final int kind;

    public static final StateCondition PENDING_PRESENT;
    public static final StateCondition PENDING_ABSENT;
    public static final StateCondition MEDIUM_TO_COMPACT;
    public static final StateCondition PENDING_PRESENT_ALT;
    public static final StateCondition PENDING_ABSENT_ALT;
    public static final StateCondition MEDIUM_AND_COMPACT;
    public static final StateCondition ANY_FALSE;
    public static final StateCondition POLL_IN_CALENDAR;

    public StateCondition(int i2) {
        super(2);
        this.kind = i2;
    }

    static {
        PENDING_PRESENT = new StateCondition(0);
        PENDING_ABSENT = new StateCondition(1);
        MEDIUM_TO_COMPACT = new StateCondition(2);
        PENDING_PRESENT_ALT = new StateCondition(3);
        PENDING_ABSENT_ALT = new StateCondition(4);
        MEDIUM_AND_COMPACT = new StateCondition(5);
        ANY_FALSE = new StateCondition(6);
        // The alternate instances 3 and 4 apply the same rules as 0 and 1.
        POLL_IN_CALENDAR = new StateCondition(7);
    }

    /**
     * Only an exact FALSE counts, so a null flag gives false; kinds 0 and 3 then need a non-null
     * avatar, and the default branch (kinds 1 and 4 from invoke) needs a null one.
     */
    public final Boolean evaluateState(Boolean bool, Avatar avatar) {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(Intrinsics.areEqual(bool, Boolean.FALSE) && avatar != null);
            case 1:
                return Boolean.valueOf(Intrinsics.areEqual(bool, Boolean.FALSE) && avatar == null);
            case 3:
                return Boolean.valueOf(Intrinsics.areEqual(bool, Boolean.FALSE) && avatar != null);
            default:
                return Boolean.valueOf(Intrinsics.areEqual(bool, Boolean.FALSE) && avatar == null);
        }
    }

    public final Boolean matchesWindowSize(WindowSizeClass windowSizeClass, WindowSizeClass windowSizeClass2) {
        switch (this.kind) {
            case 2:
                // True unless the first class is MEDIUM while the second is not COMPACT; for
                // example, COMPACT paired with any second value gives true.
                return Boolean.valueOf(windowSizeClass != WindowSizeClass.MEDIUM || windowSizeClass2 == WindowSizeClass.COMPACT);
            default:
                // The default branch serves kind 5 and is true only for the pair MEDIUM, COMPACT.
                return Boolean.valueOf(windowSizeClass == WindowSizeClass.MEDIUM && windowSizeClass2 == WindowSizeClass.COMPACT);
        }
    }

    @Override // functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return evaluateState((Boolean) p1, (Avatar) p2);
            case 1:
                return evaluateState((Boolean) p1, (Avatar) p2);
            case 2:
                return matchesWindowSize((WindowSizeClass) p1, (WindowSizeClass) p2);
            case 3:
                return evaluateState((Boolean) p1, (Avatar) p2);
            case 4:
                return evaluateState((Boolean) p1, (Avatar) p2);
            case 5:
                return matchesWindowSize((WindowSizeClass) p1, (WindowSizeClass) p2);
            case 6:
                Boolean value1 = (Boolean) p1;
                Boolean value2 = (Boolean) p2;
                // Either argument exactly FALSE gives true; null counts as not false, so (null,
                // null) gives false.
                return Boolean.valueOf(Intrinsics.areEqual(value1, Boolean.FALSE) || Intrinsics.areEqual(value2, Boolean.FALSE));
            default:
                Poll poll = (Poll) p1;
                DrawerScreen grade = (DrawerScreen) p2;
                return Boolean.valueOf(poll != null && grade == DrawerScreen.CALENDAR);
        }
    }
}
