package app.ui;

import androidx.fragment.app.a1_2;
import androidx.fragment.app.f1_2;

import com.valmevel.torlatix.ui.MainActivity;

import hf.Intrinsics;

/**
 * Fragment lifecycle callback bound to one MainActivity.
 */
public final class ActivityFragmentLifecycleCallbacks implements f1_2 {
    public final MainActivity activity;

    public ActivityFragmentLifecycleCallbacks(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void b(a1_2 fragmentManager, androidx.fragment.app.g0_2 fragment) {
        // Ensures MainActivity's static state is initialized
        boolean active = MainActivity.active;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Only BaseFragment instances set refreshPending on the activity's view model. Other
        // fragments leave the flag as it is.
        if (fragment instanceof BaseFragment) {
            mainActivity.getViewModel().refreshPending = true;
        }
    }
}
