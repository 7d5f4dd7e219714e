package assignments;

import com.valmevel.torlatix.ui.assignments.AddAssignmentActivity;

import app.binding.ListScreenBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Posted work for the add-assignment screen. index picks the action: 0 moves input focus to the
 * title row, and any other value scrolls down to the attachments.
 */
public final class AssignmentRunnable implements Runnable {
    public final AddAssignmentActivity activity;
    public final int index;

    public AssignmentRunnable(AddAssignmentActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        ListScreenBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        switch (index) {
            case 0:
                binding.row7.refreshTextFocus();
                return;
            default:
                // 130 is View.FOCUS_DOWN
                binding.scroll.fullScroll(130);
        }
    }
}
