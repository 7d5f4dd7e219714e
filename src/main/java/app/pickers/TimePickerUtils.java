/*
 * Forwards unchanged to DatePickerLauncher, so the resumed-state check, the 12/24-hour style and
 * the LocalTime handed to the callback all come from there.
 */
package app.pickers;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import java.time.LocalTime;

import kotlin.jvm.functions.Function1;

/** The clock picker of the forms (see DatePickerLauncher). */
public final class TimePickerUtils {
    private TimePickerUtils() {
    }

    public static <T extends Context & LifecycleOwner> void showTimePicker(T screen, LocalTime time, Function1 onTimePicked) {
        DatePickerLauncher.showTimePickerIfResumed(screen, time, onTimePicked);
    }
}
