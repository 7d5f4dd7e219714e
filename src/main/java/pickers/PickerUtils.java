/*
 * Static-only bridge: showTimePickerForActivity passes the screen, time and callback unchanged to
 * DatePickerLauncher.showTimePickerIfResumed, and T must be both a Context and a LifecycleOwner.
 */
package pickers;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import java.time.LocalTime;

import app.pickers.DatePickerLauncher;
import kotlin.jvm.functions.Function1;

/** The clock picker of the forms (see DatePickerLauncher). */
public final class PickerUtils {
    private PickerUtils() {
    }

    public static <T extends Context & LifecycleOwner> void showTimePickerForActivity(T screen, LocalTime time, Function1 onTimePicked) {
        DatePickerLauncher.showTimePickerIfResumed(screen, time, onTimePicked);
    }
}
