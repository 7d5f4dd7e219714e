/*
 * Five-argument predicate over a view type, two dates and two integers that returns a Boolean;
 * callers use the single shared instance.
 */
package app.calendar;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;
import functions.QuintFunction;
import kotlin.jvm.internal.Lambda;
import app.ui.ViewType;

public final class RefreshPredicate extends Lambda implements QuintFunction {
    public static final RefreshPredicate instance = new RefreshPredicate(5);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        ViewType viewType = (ViewType) obj;
        LocalDate localDate = (LocalDate) obj2;
        LocalDate localDate2 = (LocalDate) obj3;
        Integer num = (Integer) obj4;
        Integer num2 = (Integer) obj5;
        // In the agenda view, the result is true when the two dates differ or either integer is
        // null or nonzero. In other views, only the first integer counts: for example, 0 gives
        // false and 3 gives true.
        return viewType == ViewType.AGENDA ? !Intrinsics.areEqual(localDate2, localDate) || num2 == null || num2.intValue() != 0 || num == null || num.intValue() != 0 : num == null || num.intValue() != 0;
    }

    public RefreshPredicate(int arity) {
        super(arity);
    }
}
