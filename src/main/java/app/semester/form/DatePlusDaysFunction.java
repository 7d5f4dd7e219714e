/*
 * Adds a day count to a date. For example, a start date plus 7 gives the date one week later. A
 * null date gives null. When the date is set, the count must not be null, or the not-null check
 * throws.
 */
package app.semester.form;

import java.time.LocalDate;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DatePlusDaysFunction extends Lambda implements Function2 {
    public static final DatePlusDaysFunction INSTANCE = new DatePlusDaysFunction(2);

    public DatePlusDaysFunction(int size) {
        super(size);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LocalDate localDate = (LocalDate) obj;
        Long l = (Long) obj2;
        if (localDate != null) {
            Intrinsics.checkNotNull(l);
            localDate = localDate.plusDays(l.longValue());
        } else {
            localDate = null;
        }
        return localDate;
    }
}
