package helpers;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import java.time.LocalDate;

import app.pickers.DatePickerLauncher;
import kotlin.jvm.functions.Function1;

/** The calendar picker of the assignment form (see DatePickerLauncher). */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static <T extends Context & LifecycleOwner> void showDatePickerIfResumed(T screen, LocalDate date, Function1 onDatePicked) {
        DatePickerLauncher.showDatePickerIfResumed(screen, date, onDatePicked);
    }
}
