/*
 * Handles the buttons of the reminder-time dialog that NotificationTimeDialogFragment builds. The
 * set button (kind 0) reads the picker's selected index and maps it through the fragment's
 * reminderOffsets array. It then reports either an edit of the existing time or a new one. Any
 * other kind reports deletion of the stored time. Both paths reach the listener through the
 * fragment's getListener and do nothing when it returns null.
 */
package app.preferences.support;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import app.databinding.FragmentSemesterBinding;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationDialogClickListener implements DialogInterface.OnClickListener {

    // 0: the "set" button, otherwise the "delete" button
    public final int kind;

    public final NotificationTimeDialogFragment fragment;

    /**
     * Null when the dialog adds a new reminder; otherwise the time being edited or deleted.
     */
    public final Long time;

    public NotificationDialogClickListener(NotificationTimeDialogFragment notificationTimeDialogFragment, Long time, int kind) {
        this.kind = kind;
        this.fragment = notificationTimeDialogFragment;
        this.time = time;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Long time = this.time;
        NotificationTimeDialogFragment notificationTimeDialogFragment = this.fragment;
        switch (kind) {
            case 0:
                int flags = NotificationTimeDialogFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(notificationTimeDialogFragment, "this$0");
                FragmentSemesterBinding fragmentSemesterBinding = notificationTimeDialogFragment.binding;
                if (fragmentSemesterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The picker's range is set to 0..reminderOffsets.length-1, so its value indexes
                // the array directly; for example, picker value 12 yields offset 60.
                long longValue = notificationTimeDialogFragment.reminderOffsets[((NumberPicker) fragmentSemesterBinding.numberPicker).getValue()].longValue();
                // A non-null time means the dialog was opened on an existing reminder, so the old
                // and new values go to onEditNotification instead of onAddNotification.
                if (time != null) {
                    NotificationListener listener = notificationTimeDialogFragment.getListener();
                    if (listener != null) {
                        listener.onEditNotification(time.longValue(), longValue);
                        return;
                    }
                    return;
                }
                NotificationListener listener2 = notificationTimeDialogFragment.getListener();
                if (listener2 != null) {
                    listener2.onAddNotification(longValue);
                    return;
                }
                return;
            default:
                int deleteFlags = NotificationTimeDialogFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(notificationTimeDialogFragment, "this$0");
                NotificationListener listener3 = notificationTimeDialogFragment.getListener();
                if (listener3 != null) {
                    // Unboxes time into the long parameter; the fragment adds the delete button
                    // only when time is non-null.
                    listener3.onDeleteNotification(time);
                    return;
                }
                return;
        }
    }
}
