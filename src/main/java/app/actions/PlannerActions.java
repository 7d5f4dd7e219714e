package app.actions;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.time.LocalDate;
import java.time.ZoneOffset;

import app.data.CacheStoreKt;
import app.data.DismissListener;
import app.dispatch2.ActionDispatcher;
import app.torlatix.models.Task2;
import app.util.AppUtils;

import kotlin.jvm.functions.Function1;

/**
 * The agenda's and the task list's actions: marking a task done or not done (each writes the task
 * back to its document), and the calendar for a semester's bounds.
 */
public final class PlannerActions {
    private PlannerActions() {
    }

    public static Task2 markTodoCompleted(Task2 task) {
        return AppUtils.markTodoCompleted(task);
    }

    /** The task again, not done: every field but isCompleted (bit 64) is kept. */
    public static Task2 unmarkTodoCompleted(Task2 task) {
        return AppUtils.saveTodo(Task2.copy(task, null, null, false, false, null, null, null, 0xFBF), null);
    }

    /**
     * The material calendar, opened on date in the input mode the user left it in last time
     * (DismissListener stores it); the picked day goes to onDatePicked (ActionDispatcher kind 11).
     */
    public static void showDatePicker(Context context, FragmentManager fragmentManager, LocalDate date, Function1 onDatePicked) {
        int inputMode = CacheStoreKt.getDefaultPreferences(context).getInt("__date_picker_input_mode", 0);
        MaterialDatePicker picker = MaterialDatePicker.Builder.datePicker()
                .setSelection(date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
                .setInputMode(inputMode)
                .build();
        ActionDispatcher onPicked = new ActionDispatcher(11, onDatePicked, picker);
        picker.addOnPositiveButtonClickListener(selection -> onPicked.invoke(selection));
        picker.addOnDismissListener(new DismissListener(picker, context));
        picker.show(fragmentManager, null);
    }
}
