package app.assignments;

import com.valmevel.torlatix.ui.assignments.AddAssignmentActivity;

import java.time.LocalDateTime;
import java.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the time picked for the assignment's reminder (row is the row that opened the picker,
 * 2 for the reminder time). Only the time of day changes and the reminder's date is kept: day D
 * at 09:00 with a picked 14:30 becomes day D at 14:30. With no reminder set, the time is dropped.
 */
public final class TimePickedListener extends Lambda implements Function1 {
    public final AddAssignmentActivity activity;
    public final int row;

    public TimePickedListener(AddAssignmentActivity activity, int row) {
        super(1);
        this.activity = activity;
        this.row = row;
    }

    @Override
    public final Object invoke(Object obj) {
        LocalTime time = (LocalTime) obj;
        Intrinsics.checkNotNullParameter(time, "it");
        LocalDateTime reminder = (LocalDateTime) activity.getViewModel().dueDateTime.getValue();
        if (reminder != null) {
            activity.getViewModel().dueDateTime.setValue(LocalDateTime.of(reminder.toLocalDate(), time));
        }
        return Unit.INSTANCE;
    }
}
