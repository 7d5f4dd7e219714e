package datetime;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import java.time.DayOfWeek;
import java.time.LocalTime;

import app.pickers.DatePickerLauncher;
import kotlin.jvm.functions.Function1;

/**
 * Time helpers of the class form.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** The day of a stored week-start setting, 1 (Monday) to 7 (Sunday). */
    public static DayOfWeek toDayOfWeek(int value) {
        return DayOfWeek.of(value);
    }

    /**
     * Opens the time picker at time while the screen is resumed; the picked time goes to
     * onTimePicked.
     */
    public static <T extends Context & LifecycleOwner> void showTimePickerForActivity(T screen, LocalTime time, Function1 onTimePicked) {
        DatePickerLauncher.showTimePickerIfResumed(screen, time, onTimePicked);
    }
}
