/*
 * Holds three shared attribute keys, two of int type and one of float, and a helper that tells
 * whether a date falls in a given year and month.
 */
package ui.calendar;

import java.time.LocalDate;
import java.time.YearMonth;

import property.AttributeKey;

public abstract class CalendarUtils {
    public static final AttributeKey intProperty = new AttributeKey(Integer.TYPE, 19);
    public static final AttributeKey intPropertyAlt = new AttributeKey(Integer.TYPE, 20);
    public static final AttributeKey floatProperty = new AttributeKey(Float.TYPE, 18);

    public static final boolean isSameMonth(LocalDate date, YearMonth yearMonth) {
        return ((date.getYear() == yearMonth.getYear()) && (date.getMonth() == yearMonth.getMonth()));
    }
}
