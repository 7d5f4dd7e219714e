package app.pickers;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.time.LocalDate;
import java.time.LocalTime;

import kotlin.jvm.functions.Function1;

/**
 * The calendar and clock pickers of the forms. Each opens only while its screen is resumed (a
 * tap that arrives while the screen is going away opens nothing) and hands the picked date or
 * time to the callback.
 */
public final class DatePickerLauncher {
    private DatePickerLauncher() {
    }

    private static boolean isResumed(LifecycleOwner owner) {
        return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    /** The calendar, opened on date; the picked day goes to onDatePicked. */
    public static <T extends Context & LifecycleOwner> void showDatePickerIfResumed(T screen, LocalDate date, Function1 onDatePicked) {
        if (!isResumed(screen)) {
            return;
        }
        new DatePickerDialog(screen,
                (view, year, month, dayOfMonth) -> onDatePicked.invoke(LocalDate.of(year, month + 1, dayOfMonth)),
                date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth())
                .show();
    }

    /** The clock, opened on time in the device's 12/24-hour style; the pick goes to onTimePicked. */
    public static <T extends Context & LifecycleOwner> void showTimePickerIfResumed(T screen, LocalTime time, Function1 onTimePicked) {
        if (!isResumed(screen)) {
            return;
        }
        new TimePickerDialog(screen,
                (view, hourOfDay, minute) -> onTimePicked.invoke(LocalTime.of(hourOfDay, minute)),
                time.getHour(), time.getMinute(), DateFormat.is24HourFormat(screen))
                .show();
    }
}
