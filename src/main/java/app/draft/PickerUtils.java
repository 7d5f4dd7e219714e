package app.draft;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import java.time.LocalTime;

import app.pickers.DatePickerLauncher;
import kotlin.jvm.functions.Function1;

/**
 * Pickers the settings screens open from their fragments.
 */
public final class PickerUtils {
    private PickerUtils() {
    }

    /**
     * The clock, opened on time in the device's 12/24-hour style; the pick goes to onTimePicked.
     * Nothing opens unless the fragment is attached and resumed.
     */
    public static void showTimePickerForFragment(Fragment fragment, LocalTime time, Function1 onTimePicked) {
        if (fragment.getActivity() == null || !fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        DatePickerLauncher.showTimePickerIfResumed(fragment.requireActivity(), time, onTimePicked);
    }
}
