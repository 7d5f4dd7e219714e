/*
 * Routes edit events from the add-task screen's rows to the view model and to pickers by index.
 * Typing writes title (0), details (1) or location (5) into the view model. Ending an edit opens a
 * date picker dialog (2), a clearable date picker for the reminder (3) or a time picker for it
 * (4), or opens the location as a URL (5). Clearing sets date (2) or time (3) to null, and other
 * indices show a notice. Reminder results flow back through AddTaskActionCallback and
 * AddTaskFieldUpdater, which write the same time value.
 */
package app.tasks.bind;

import android.text.Editable;

import androidx.lifecycle.Lifecycle;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.tasks.AddTaskActivity;

import app.assignments.PickedDateListener;
import app.data.CacheStoreKt;
import app.dialogs.ClassTypeOption;
import app.dialogs.ClearableDatePickerDialog;
import app.dialogs.ItemPickerDialog;
import app.performance.DialogFactory;
import app.pickers.TimePickerUtils;
import app.util.AppUtils;
import ui.calendar.EditTextWatcher;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import kotlin.jvm.internal.Intrinsics;

import o7.b_2;

public final class AddTaskTextWatcher implements EditTextWatcher {
    public final int index;
    public final AddTaskActivity activity;

    public AddTaskTextWatcher(AddTaskActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final boolean isEditing() {
        // Only index 2 reacts: it hides the keyboard, passes ClassTypeOption.CUSTOM to
        // activity.onItemPicked and returns true. Every other index returns false.
        switch (index) {
            case 2:
                AddTaskActivity activity = this.activity;
                AppUtils.hideKeyboard(activity);
                activity.onItemPicked(ClassTypeOption.CUSTOM);
                return true;
        }
        return false;
    }

    @Override
    public final void onEditEnd() {
        Lifecycle.State resumed = Lifecycle.State.RESUMED;

        switch (index) {
            case 2:
                AppUtils.hideKeyboard(activity);
                // The dialog fragment is shown only while the activity is at least RESUMED, since
                // committing a FragmentManager transaction after state is saved throws
                // IllegalStateException.
                if (activity.getLifecycle().getCurrentState().compareTo(resumed) >= 0) {
                    int i = ItemPickerDialog.DEFAULT_VALUE;
                    DialogFactory.newDatePickerDialog(R.string.hint_date, null, false, false, true, null, false, 2030)
                        .show(activity.getSupportFragmentManager(), "_dialog__smart_date_picker");
                }
                break;
            case 3:
                AppUtils.hideKeyboard(activity);
                // The same RESUMED guard applies to the reminder date picker.
                if (activity.getLifecycle().getCurrentState().compareTo(resumed) >= 0) {
                    int i = AddTaskActivity.DEFAULT_VALUE;
                    LocalDateTime localDateTime = (LocalDateTime) activity.getViewModel().time.getValue();
                    // The picker starts from the stored reminder. With none, its time comes from
                    // CacheStoreKt.getAssignmentReminderTime and its date is today.
                    LocalTime localTime = localDateTime != null ? localDateTime.toLocalTime() : null;
                    if (localTime == null) {
                        localTime = CacheStoreKt.getAssignmentReminderTime(activity);
                    }
                    PickedDateListener timeListener = new PickedDateListener(activity, localTime, 1);
                    // Clearing in this dialog runs AddTaskActionCallback index 1, which sets time
                    // to null.
                    AddTaskActionCallback dateListener = new AddTaskActionCallback(activity, 1);
                    LocalDateTime localDateTime2 = (LocalDateTime) activity.getViewModel().time.getValue();
                    if (localDateTime2 == null) {
                        localDateTime2 = LocalDateTime.of(LocalDate.now(), localTime);
                    }
                    // The month is passed from 0, the inverse of the +1 in AddTaskDateListener; a
                    // month value of 3 is passed as 2.
                    ClearableDatePickerDialog dialog = new ClearableDatePickerDialog(activity, timeListener, localDateTime2.getYear(), localDateTime2.getMonthValue()-1, localDateTime2.getDayOfMonth());
                    dialog.clearListener = dateListener;
                    dialog.show();
                }
                break;
            case 4:
                AppUtils.hideKeyboard(activity);
                int i2 = AddTaskActivity.DEFAULT_VALUE;
                LocalDateTime localDateTime3 = (LocalDateTime) activity.getViewModel().time.getValue();
                LocalTime localTime2 = localDateTime3 != null ? localDateTime3.toLocalTime() : null;
                if (localTime2 == null) {
                    localTime2 = CacheStoreKt.getAssignmentReminderTime(activity);
                }
                // The picked time goes to AddTaskFieldUpdater index 3, which keeps it only if a
                // reminder date-time already exists.
                TimePickerUtils.showTimePicker(activity, localTime2, new AddTaskFieldUpdater(activity, 3));
                break;
            case 5:
                int i3 = AddTaskActivity.DEFAULT_VALUE;
                // A null location is passed to openUrl as the empty string.
                String str = (String) activity.getViewModel().location.getValue();
                if (str == null) {
                    str = "";
                }
                AppUtils.openUrl(activity, str);
                break;
        }
    }

    @Override
    public final void onEdited(Editable str) {
        int defaultValue = 0;
        switch (index) {
            case 0:
                // Each text case writes to the view model only when the text differs from the
                // current value, so an unchanged value triggers no further update.
                String text = String.valueOf(str);
                defaultValue = AddTaskActivity.DEFAULT_VALUE;
                if (!Intrinsics.areEqual(text, activity.getViewModel().title.getValue())) {
                    activity.getViewModel().title.setValue(String.valueOf(str));
                    return;
                }
                return;
            case 1:
                String text1 = String.valueOf(str);
                defaultValue = AddTaskActivity.DEFAULT_VALUE;
                if (!Intrinsics.areEqual(text1, activity.getViewModel().details.getValue())) {
                    activity.getViewModel().details.setValue(String.valueOf(str));
                    return;
                }
                return;
            case 5:
                String text3 = String.valueOf(str);
                defaultValue = AddTaskActivity.DEFAULT_VALUE;
                if (!Intrinsics.areEqual(text3, activity.getViewModel().location.getValue())) {
                    activity.getViewModel().location.setValue(String.valueOf(str));
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onEditStart() {
    }

    @Override
    public final void onEditCleared() {
        int defaultValue = 0;
        // Indices 0, 1, 4 and 5 ignore a clear; 2 and 3 set date and time to null.
        switch (index) {
            case 0:
            case 1:
            case 4:
            case 5:
                return;
            case 2:
                defaultValue = AddTaskActivity.DEFAULT_VALUE;
                activity.getViewModel().date.setValue(null);
                break;
            case 3:
                defaultValue = AddTaskActivity.DEFAULT_VALUE;
                activity.getViewModel().time.setValue(null);
                return;
            default:
                // Any other index builds a b_2 with R.string.word_notice,
                // R.string.msg_attachmentsLocal and R.string.action_understand, the last with no
                // handler.
                b_2 builder = new b_2(activity);
                builder.w(R.string.word_notice);
                builder.m(R.string.msg_attachmentsLocal);
                builder.s(R.string.action_understand, null);
                builder.k();
                return;
        }
    }
}
