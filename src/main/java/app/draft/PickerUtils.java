package app.draft;

import android.app.TimePickerDialog;
import android.text.format.DateFormat;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import java.time.LocalTime;

import kotlin.jvm.functions.Function1;

/**
 * Pickers the settings screens open.
 */
public final class PickerUtils {
    private PickerUtils() {
    }

    /**
     * Shows a time picker starting at time, in the device's 12/24-hour style, and hands the picked
     * time to onTimePicked. Nothing opens unless the fragment is attached and resumed.
     */
    public static void showTimePickerForFragment(Fragment fragment, LocalTime time, Function1 onTimePicked) {
        if (fragment.getContext() == null || !fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        new TimePickerDialog(fragment.requireContext(),
                (view, hourOfDay, minute) -> onTimePicked.invoke(LocalTime.of(hourOfDay, minute)),
                time.getHour(), time.getMinute(), DateFormat.is24HourFormat(fragment.requireContext()))
                .show();
    }
}
