package dates;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.FormatStyle;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;

import app.torlatix.models.WeekParity;
import app.util.AppUtils;

/** Dates as text (see app.util.AppUtils). */
public final class DateUtils {
    private DateUtils() {
    }

    public static String formatDateStyled(LocalDate date, FormatStyle style) {
        return AppUtils.formatDateStyled(date, style);
    }

    /**
     * Which alternate week the date falls on, counted in whole weeks (Monday to Sunday) from the
     * semester's first week: the first week and every second one after it are ODD.
     */
    public static WeekParity getWeekParity(LocalDate semesterStart, LocalDate date) {
        LocalDate firstWeek = semesterStart.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        LocalDate week = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        long weeks = Math.floorDiv(ChronoUnit.DAYS.between(firstWeek, week), 7);
        return Math.floorMod(weeks, 2) == 0 ? WeekParity.ODD : WeekParity.EVEN;
    }
}
