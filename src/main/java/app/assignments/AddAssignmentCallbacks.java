/*
 * Routes the assignment form's field events into the activity and its view model, with one
 * instance per field chosen by the index given at construction. For indexes 0 and 1, text edits
 * are copied into the title and description LiveData. For indexes 2 to 5, the end of an edit
 * opens, in order, the subject picker or subject screen, the due-date picker, the reminder date
 * picker or the reminder time picker. Index 4 also clears the reminder when its field is cleared.
 * Every branch reaches its state through the activity's getViewModel(), so the callbacks share
 * that view model's LiveData with the rest of the screen.
 */
package app.assignments;

import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.assignments.AddAssignmentActivity;
import com.valmevel.torlatix.ui.subjects.more.ViewSubjectActivity;

import androidx.lifecycle.Lifecycle;

import app.dialogs.ClassTypeOption;
import app.dialogs.ClearableDatePickerDialog;
import app.dialogs.ItemPickerDialog;
import app.grades.ui.SubjectPickerDialogFragment;
import app.performance.DialogFactory;
import app.listeners.ClickDispatcher;
import app.data.CacheStoreKt;
import app.util.AppUtils;
import ui.calendar.EditTextWatcher;

import app.ui.EditMode;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import app.torlatix.models.Subject;
import app.torlatix.models.Event;

import kotlin.jvm.internal.Intrinsics;

/**
 * The field named mode holds the owning activity, not an edit mode; every callback switches on
 * index and then works on that activity.
 */
public final class AddAssignmentCallbacks implements EditTextWatcher {
    /**
     * Selects the branch in each callback: 0 is the title, 1 the description, 2 the subject, 3 the
     * due date, 4 the reminder date and 5 the reminder time. Any other value reaches only the
     * default branches.
     */
    public final int index;
    public final AddAssignmentActivity mode;

    public AddAssignmentCallbacks(AddAssignmentActivity addAssignmentActivity, int i) {
        this.index = i;
        this.mode = addAssignmentActivity;
    }

    @Override
    public final void onEdited(Editable editable) {
        int i = this.index;
        AddAssignmentActivity addAssignmentActivity = this.mode;
        switch (i) {
            case 0:
                String valueOf = String.valueOf(editable);
                int i2 = AddAssignmentActivity.INITIAL_VALUE;
                // Equal text is skipped, so the LiveData is not set with the value it already
                // holds and its observers are not notified again.
                if (!Intrinsics.areEqual(valueOf, addAssignmentActivity.getViewModel().titleField.getValue())) {
                    addAssignmentActivity.getViewModel().titleField.setValue(String.valueOf(editable));
                    return;
                }
                return;
            case 1:
                String valueOf2 = String.valueOf(editable);
                int i3 = AddAssignmentActivity.INITIAL_VALUE;
                // Uses the same equality guard as the title branch, applied to the description
                // LiveData.
                if (!Intrinsics.areEqual(valueOf2, addAssignmentActivity.getViewModel().descriptionField.getValue())) {
                    addAssignmentActivity.getViewModel().descriptionField.setValue(String.valueOf(editable));
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean isEditing() {
        int i = this.index;
        AddAssignmentActivity addAssignmentActivity = this.mode;
        switch (i) {
            // Index 3 treats the event as handled: it hides the keyboard, reports the CUSTOM
            // class-type option to the activity and returns true. Every other index returns false.
            case 3:
                AppUtils.hideKeyboard(addAssignmentActivity);
                addAssignmentActivity.onItemPicked(ClassTypeOption.CUSTOM);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onEditStart() {
    }

    @Override
    public final void onEditEnd() {
        int i = this.index;
        AddAssignmentActivity addAssignmentActivity = this.mode;
        // Stays null unless index 3 finds an upcoming event for the selected subject.
        LocalDate localDate = null;
        switch (i) {
            case 2:
                AppUtils.hideKeyboard(addAssignmentActivity);
                // RESUMED is the highest lifecycle state, so this check passes only while the
                // activity is resumed. Showing a dialog fragment after its state has been saved
                // would make the fragment manager throw.
                if (addAssignmentActivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                    int i2 = AddAssignmentActivity.INITIAL_VALUE;
                    // In viewing mode, the row opens the selected subject's screen and passes the
                    // subject as a Parcelable extra through attachmentPicker; with no subject
                    // selected, nothing happens. In any other mode, it shows the subject picker
                    // seeded with the current subject's uuid, or with null when no subject is
                    // chosen.
                    if (addAssignmentActivity.getViewModel().mode.getValue() == EditMode.VIEWING) {
                        if (addAssignmentActivity.getViewModel().selectedSubject.getValue() != null) {
                            Intent putExtra = new Intent(addAssignmentActivity, ViewSubjectActivity.class).putExtra("__arg_subject", (Parcelable) addAssignmentActivity.getViewModel().selectedSubject.getValue());
                            Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                            addAssignmentActivity.attachmentPicker.launch(putExtra);
                        }
                    } else {
                        Subject value = (Subject) addAssignmentActivity.getViewModel().selectedSubject.getValue();
                        DialogFactory.createSubjectPicker(value != null ? value.uuid : null).show(addAssignmentActivity.getSupportFragmentManager(), "_dialog__subject_picker");
                    }
                }
                return;
            case 3:
                AppUtils.hideKeyboard(addAssignmentActivity);
                if (addAssignmentActivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                    int i3 = ItemPickerDialog.DEFAULT_VALUE;
                    Integer valueOf = Integer.valueOf((int) R.string.hint_dueDate);
                    int i4 = AddAssignmentActivity.INITIAL_VALUE;
                    // The default date comes from the next event that findMatchingTask finds for
                    // the selected subject. With no subject, or with events not yet loaded, it
                    // stays null.
                    Event findMatchingTask = addAssignmentActivity.getViewModel().findMatchingTask();
                    if (findMatchingTask != null) {
                        localDate = findMatchingTask.date;
                    }
                    // The boolean argument is true only when the application's setting LiveData
                    // holds exactly TRUE; both false and null pass false.
                    DialogFactory.createSmartDatePicker(valueOf, null, false, false, false, localDate, Intrinsics.areEqual(AppUtils.getApplication(addAssignmentActivity.getViewModel()).getSettingEnabled().getValue(), Boolean.TRUE), 510)
                            .show(addAssignmentActivity.getSupportFragmentManager(), "_dialog__smart_date_picker");
                    return;
                }
                return;
            case 4:
                AppUtils.hideKeyboard(addAssignmentActivity);
                if (addAssignmentActivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                    int i5 = AddAssignmentActivity.INITIAL_VALUE;
                    // The time of day is taken from the current reminder, or from the stored
                    // assignment reminder time when no reminder is set. PickedDateListener later
                    // joins this same time to whatever date is picked.
                    LocalDateTime value2 = (LocalDateTime) addAssignmentActivity.getViewModel().dueDateTime.getValue();
                    LocalTime localTime = value2 != null ? value2.toLocalTime() : null;
                    if (localTime == null) {
                        localTime = CacheStoreKt.getAssignmentReminderTime(addAssignmentActivity);
                    }
                    PickedDateListener pickedDateListener = new PickedDateListener(addAssignmentActivity, localTime, 0);
                    // ClickDispatcher index 5 is attached below as the dialog's clear listener.
                    ClickDispatcher clearListener = new ClickDispatcher(addAssignmentActivity, 5);
                    LocalDateTime initialDateTime = (LocalDateTime) addAssignmentActivity.getViewModel().dueDateTime.getValue();
                    // With no reminder yet, the picker opens on today's date at the chosen time.
                    if (initialDateTime == null) {
                        initialDateTime = LocalDateTime.of(LocalDate.now(), localTime);
                    }
                    // DatePickerDialog months are zero-based
                    ClearableDatePickerDialog datePickerDialog = new ClearableDatePickerDialog(this.mode, pickedDateListener, initialDateTime.getYear(), initialDateTime.getMonthValue() - 1, initialDateTime.getDayOfMonth());
                    datePickerDialog.clearListener = clearListener;
                    datePickerDialog.show();
                    return;
                }
                return;
            case 5:
                AppUtils.hideKeyboard(addAssignmentActivity);
                int i6 = AddAssignmentActivity.INITIAL_VALUE;
                // Uses the same time fallback as index 4, the reminder's time or else the stored
                // reminder time. TimePickedListener index 2 receives the user's choice.
                LocalDateTime value3 = (LocalDateTime) addAssignmentActivity.getViewModel().dueDateTime.getValue();
                LocalTime localTime2 = value3 != null ? value3.toLocalTime() : null;
                if (localTime2 == null) {
                    localTime2 = CacheStoreKt.getAssignmentReminderTime(addAssignmentActivity);
                }
                AppUtils.showTimePickerForActivity(addAssignmentActivity, localTime2, new TimePickedListener(addAssignmentActivity, 2));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onEditCleared() {
        int i = this.index;
        AddAssignmentActivity addAssignmentActivity = this.mode;
        // Only index 4 changes state when its field is cleared: it sets the reminder to null.
        // Indexes 0–3 and 5 ignore the event.
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
            case 4:
                int i2 = AddAssignmentActivity.INITIAL_VALUE;
                addAssignmentActivity.getViewModel().dueDateTime.setValue(null);
                return;
            case 5:
                return;
            default:
                // Indexes outside 0–5 reach this branch, which passes the notice title, the
                // local-attachments message and an understand action with no listener to the
                // builder.
                o7.b_2 builder = new o7.b_2(addAssignmentActivity);
                builder.w(R.string.word_notice);
                builder.m(R.string.msg_attachmentsLocal);
                builder.s(R.string.action_understand, null);
                builder.k();
                return;
        }
    }
}
