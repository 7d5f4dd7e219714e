/*
 * Runs one of two UI actions on the add-task screen, chosen by index: index 0 asks row7 to refresh
 * its text focus, and any other index scrolls the scroll view fully down. Both read
 * activity.binding only when run and throw UninitializedPropertyAccessException if it is still
 * unset.
 */
package app.tasks.bind;

import com.valmevel.torlatix.ui.tasks.AddTaskActivity;

import app.binding.ListScreenBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AddTaskRunnable implements Runnable {
    public final int index;
    public final AddTaskActivity activity;

    /**
     * run checks activity with Intrinsics before touching its binding, so a null activity fails as
     * soon as run is called.
     */
    public AddTaskRunnable(AddTaskActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int defaultValue = 0;
        switch (index) {
            case 0: {
                defaultValue = AddTaskActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ListScreenBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.row7.refreshTextFocus();
                break;
            }
            default: {
                defaultValue = AddTaskActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ListScreenBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 130 is View.FOCUS_DOWN
                binding.scroll.fullScroll(130);
                break;
            }
        }
    }

}
