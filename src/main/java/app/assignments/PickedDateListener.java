/*
 * Receives a date from a DatePickerDialog and stores it with a fixed time of day. Index 0 writes
 * the reminder on AddAssignmentActivity; any other index writes the time field on AddTaskActivity.
 */
package app.assignments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.valmevel.torlatix.ui.assignments.AddAssignmentActivity;
import com.valmevel.torlatix.ui.tasks.AddTaskActivity;

import java.time.LocalDateTime;
import java.time.LocalTime;

import app.ui.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PickedDateListener implements DatePickerDialog.OnDateSetListener {
    public final int index;
    public final BaseActivity activity;
    /**
     * This time of day is joined to every picked date. Only its hour and minute are used, so any
     * seconds are dropped.
     */
    public final LocalTime time;

    public PickedDateListener(BaseActivity baseActivity, LocalTime localTime, int i) {
        this.index = i;
        this.activity = baseActivity;
        this.time = localTime;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        int i4 = this.index;
        LocalTime localTime = this.time;
        BaseActivity baseActivity = this.activity;
        switch (i4) {
            case 0:
                // The activity passed in must match the index, or this cast throws
                // ClassCastException.
                AddAssignmentActivity addAssignmentActivity = (AddAssignmentActivity) baseActivity;
                Intrinsics.checkNotNullParameter(addAssignmentActivity, "this$0");
                // A null time fails this check with an exception before anything is stored.
                Intrinsics.checkNotNullParameter(localTime, "$time");
                int i5 = AddAssignmentActivity.INITIAL_VALUE;
                // Picker months are zero-based, so i2 + 1 gives the calendar month. For example, 0
                // becomes January, and with a 09:30 time the stored value is that day at 09:30.
                addAssignmentActivity.getViewModel().dueDateTime.setValue(LocalDateTime.of(i, i2 + 1, i3, localTime.getHour(), localTime.getMinute()));
                return;
            default:
                // Performs the same conversion as index 0, but writes to AddTaskActivity's time
                // LiveData.
                AddTaskActivity addTaskActivity = (AddTaskActivity) baseActivity;
                Intrinsics.checkNotNullParameter(addTaskActivity, "this$0");
                Intrinsics.checkNotNullParameter(localTime, "$time");
                int i6 = AddTaskActivity.DEFAULT_VALUE;
                addTaskActivity.getViewModel().time.setValue(LocalDateTime.of(i, i2 + 1, i3, localTime.getHour(), localTime.getMinute()));
                return;
        }
    }
}
