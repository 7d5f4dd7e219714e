/*
 * Static-only bridge: showDatePickerIfResumed passes the screen, date and callback unchanged to
 * DatePickerLauncher, and the bound T requires a screen that is both a Context and a
 * LifecycleOwner.
 */
package pickers;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import java.time.LocalDate;

import app.pickers.DatePickerLauncher;
import kotlin.jvm.functions.Function1;

/** The calendar picker of the forms (see DatePickerLauncher). */
public final class DatePickers {
    private DatePickers() {
    }

    public static <T extends Context & LifecycleOwner> void showDatePickerIfResumed(T screen, LocalDate date, Function1 onDatePicked) {
        DatePickerLauncher.showDatePickerIfResumed(screen, date, onDatePicked);
    }
}
