/*
 * Fragment lifecycle callback bound to one MainActivity: when callback b fires for a BaseFragment,
 * it sets refreshPending on the activity's view model.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.f1_2;

import com.valmevel.torlatix.ui.MainActivity;

import hf.Intrinsics;

public final class ActivityFragmentLifecycleCallbacks implements f1_2 {
    public final MainActivity activity;

    public ActivityFragmentLifecycleCallbacks(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void b(FragmentManager fragmentManager, androidx.fragment.app.Fragment fragment) {
        // Ensures MainActivity's static state is initialized
        boolean active = MainActivity.needsRecreate;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Other fragment types leave the flag alone, and nothing here ever resets it to false.
        if (fragment instanceof BaseFragment) {
            mainActivity.getViewModel().refreshPending = true;
        }
    }
}
