/*
 * Turns a DatePickerDialog result into a LocalDate and routes it by index. For index 0, signature
 * must be an AddTaskActivity and the date becomes its view-model date; for any other index,
 * signature must be a Function1 that receives the date. If signature does not match the index, the
 * cast in that branch throws ClassCastException.
 */
package app.tasks.bind;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.valmevel.torlatix.ui.tasks.AddTaskActivity;

import java.time.LocalDate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AddTaskDateListener implements DatePickerDialog.OnDateSetListener {
    public final int index;
    public final Object signature;

    public AddTaskDateListener(Object signature, int index) {
        this.index = index;
        this.signature = signature;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        int defaultValue = 0;
        switch (index) {
            case 0:
                AddTaskActivity activity = (AddTaskActivity) signature;
                defaultValue = AddTaskActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The picker reports months from 0, so the +1 is needed: monthOfYear 0 becomes
                // month 1, January.
                activity.getViewModel().date.setValue(LocalDate.of(year, monthOfYear + 1, dayOfMonth));
                break;
            default:
                Function1 listener = (Function1) signature;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                LocalDate date = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
                Intrinsics.checkNotNullExpressionValue(date, "of(...)");
                listener.invoke(date);
                break;
        }
    }

}
