/*
 * Holds all DayOfWeek values as enum entries built from DayOfWeek.values(), Monday first, which
 * the weekday dialog copies and rotates.
 */
package app.calendar;

import java.time.DayOfWeek;

import app.util.AppUtils;

public abstract class WeekDays {
	public static final kotlin.enums.EnumEntries allDays = AppUtils.enumEntries(DayOfWeek.values());
}
