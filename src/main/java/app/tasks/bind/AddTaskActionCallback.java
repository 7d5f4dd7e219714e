/*
 * Clears one of the activity's view-model values when a dialog reports a clear. Index 0 sets date
 * to null, and every other index sets time to null; AddTaskTextWatcher registers index 1 as the
 * clear listener of its reminder date picker.
 */
package app.tasks.bind;

import com.valmevel.torlatix.ui.tasks.AddTaskActivity;

import app.dialogs.TaskDialogCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AddTaskActionCallback implements TaskDialogCallback {
    public final int index;
    public final AddTaskActivity activity;

    /**
     * index picks the branch in onClear; onClear fails at once if activity is null, because it
     * checks activity before using it.
     */
    public AddTaskActionCallback(AddTaskActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClear() {
        int defaultValue = 0;
        switch (index) {
            case 0:
                defaultValue = AddTaskActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().date.setValue(null);
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                defaultValue = AddTaskActivity.DEFAULT_VALUE;
                activity.getViewModel().time.setValue(null);
                break;
        }
    }

}
