/*
 * Reacts to edit events on the rows of the add-exam form, one instance per row, with the row
 * chosen by the integer kind given at construction. Typed text on the title row (kind 0) and the
 * notes row (any kind above 4) is written to the activity's view model. Ending an edit on the
 * other rows opens a dialog or picker instead: the subject picker or subject screen for kind 1, a
 * date picker for kind 2, a start-time picker for kind 3, and an end-time or duration picker for
 * kind 4. The notes row opens its text through AppUtils.openUrl instead.
 */
package app.exam.ui;

import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;

import androidx.lifecycle.Lifecycle;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.exams.AddExamActivity;
import com.valmevel.torlatix.ui.subjects.more.ViewSubjectActivity;

import java.time.LocalDate;
import java.time.LocalTime;

import app.torlatix.models.Event;
import app.torlatix.models.Subject;

import app.ui.EditMode;

import ui.calendar.EditTextWatcher;

import app.dialogs.ClassTypeOption;

import app.grades.ui.SubjectPickerDialogFragment;

import app.performance.DialogFactory;

import app.core.SharedUtils;

import app.util.AppUtils;

import app.dispatch2.ActionDispatcher;

import app.data.DurationMode;

import pickers.PickerUtils;

// The kind selects which row of the exam form this listener is attached to.
public final class ExamEditWatcher implements EditTextWatcher {

    /**
     * The form whose view model and fragment manager every branch uses.
     */
    public final AddExamActivity activity;

    /**
     * Values 0 to 4 pick a specific row; any other value falls to the default branches, which
     * serve the notes row.
     */
    public final int kind;

    public ExamEditWatcher(AddExamActivity addExamActivity, int i) {
        this.kind = i;
        this.activity = addExamActivity;
    }

    /**
     * Only kind 2 returns true, after hiding the keyboard and reporting the CUSTOM class-type
     * option to the activity; every other kind returns false and does nothing.
     */
    @Override
    public final boolean isEditing() {
        switch (this.kind) {
            case 2:
                AddExamActivity addExamActivity = this.activity;
                AppUtils.hideKeyboard(addExamActivity);
                addExamActivity.onItemPicked(ClassTypeOption.CUSTOM);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onEditCleared() {
        // Only kind 4 reacts, by asking the view model's repository to cycle its start mode;
        // clears on other rows are ignored.
        switch (this.kind) {
            case 4:
                int i = AddExamActivity.REQUEST_CODE;
                this.activity.getViewModel().repository.cycleStartMode();
                break;
        }
    }

    @Override
    public final void onEditEnd() {
        // Both stay null unless a next event or a selected subject supplies a value, and are then
        // passed on as nullable dialog arguments.
        LocalDate localDate = null;
        String str = null;
        int i = this.kind;
        AddExamActivity addExamActivity = this.activity;
        switch (i) {
            case 0:
                break;
            case 1:
                AppUtils.hideKeyboard(addExamActivity);
                // The subject dialog or screen opens only while the activity is at least RESUMED;
                // an edit that ends while the screen is paused or stopped does nothing beyond
                // hiding the keyboard.
                if (addExamActivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                    int i2 = AddExamActivity.REQUEST_CODE;
                    // In viewing mode the row opens the selected subject's own screen instead of
                    // the picker; with no subject selected the method returns without opening
                    // anything.
                    if (addExamActivity.getViewModel().mode.getValue() == EditMode.VIEWING) {
                        if (addExamActivity.getViewModel().selectedSubject.getValue() != null) {
                            Intent intentPutExtra = new Intent(addExamActivity, (Class<?>) ViewSubjectActivity.class).putExtra("__arg_subject", (Parcelable) addExamActivity.getViewModel().selectedSubject.getValue());
                            hf.z_2.o(intentPutExtra, "putExtra(...)");
                            addExamActivity.viewSubjectLauncher.launch(intentPutExtra);
                            break;
                        } else {
                            return;
                        }
                    } else {
                        // In adding or editing mode the picker receives the current subject's
                        // uuid, or null when no subject is selected.
                        Subject subject2 = (Subject) addExamActivity.getViewModel().selectedSubject.getValue();
                        if (subject2 != null) {
                            str = subject2.uuid;
                        }
                        DialogFactory.newSubjectPickerDialog(str).show(addExamActivity.C.a(), "_dialog__subject_picker");
                        break;
                    }
                }
                break;
            case 2:
                AppUtils.hideKeyboard(addExamActivity);
                if (addExamActivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                    Integer num = R.string.hint_date;
                    // The next-class date comes from findNextEvent(); when that returns null the
                    // picker gets no date.
                    Event nextEvent = addExamActivity.getViewModel().findNextEvent();
                    if (nextEvent != null) {
                        localDate = nextEvent.date;
                    }
                    // The premium argument is computed from premiumEnabled and Boolean.TRUE at the
                    // moment the dialog opens, and the dialog is shown under the premium-feature
                    // tag.
                    DialogFactory.newDatePickerDialog(num, null, false, false, false, localDate, hf.z_2.g(AppUtils.getApplication(addExamActivity.getViewModel()).premiumEnabled().getValue(), Boolean.TRUE), 510).show(addExamActivity.C.a(), "_dialog__premium_feature");
                    break;
                }
                break;
            case 3:
                AppUtils.hideKeyboard(addExamActivity);
                // With no start time set, the picker opens at the current hour on the hour; for
                // example, 14:37 gives 14:00. ExamFieldLambda kind 4 then stores the picked time
                // in startTimeData.
                LocalTime localTime = (LocalTime) addExamActivity.getViewModel().startTimeData.getValue();
                if (localTime == null) {
                    localTime = LocalTime.of(LocalTime.now().getHour(), 0);
                }
                hf.z_2.m(localTime);
                PickerUtils.showTimePickerForActivity(addExamActivity, localTime, new ExamFieldLambda(addExamActivity, 4));
                return;
            case 4:
                AppUtils.hideKeyboard(addExamActivity);
                if (addExamActivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                    ExamFormViewModel examFormViewModelViewModel = addExamActivity.getViewModel();
                    Object value = examFormViewModelViewModel.repository.getValue();
                    DurationMode durationMode = DurationMode.START_END;
                    // In START_END mode this row holds an end time, so the picker opens at start
                    // plus the stored duration in minutes; for example, a 09:00 start with 90
                    // minutes opens at 10:30. The start time is passed to the dispatcher along
                    // with the activity.
                    if (value == durationMode) {
                        LocalTime time = (LocalTime) examFormViewModelViewModel.startTimeData.getValue();
                        if (time == null) {
                            time = LocalTime.of(LocalTime.now().getHour(), 0);
                        }
                        Object minutes = examFormViewModelViewModel.durationData.getValue();
                        hf.z_2.m(minutes);
                        LocalTime time2 = time.plusMinutes(((Number) minutes).longValue());
                        hf.z_2.m(time2);
                        PickerUtils.showTimePickerForActivity(addExamActivity, time2, new ActionDispatcher(4, addExamActivity, time));
                        break;
                    } else {
                        // In other duration modes a number picker opens with the current duration
                        // in minutes, narrowed from long to int.
                        Object value2 = examFormViewModelViewModel.durationData.getValue();
                        hf.z_2.m(value2);
                        long jLongValue = ((Number) value2).longValue();
                        SharedUtils.newNumberPickerDialog(R.string.action_pickDuration, 360, (int) jLongValue, R.plurals.text_minuteCount).show(addExamActivity.C.a(), "_dialog__duration_picker");
                        break;
                    }
                }
                break;
            default:
                // Null notes become the empty string before they are handed to openUrl.
                String str2 = (String) addExamActivity.getViewModel().notesData.getValue();
                if (str2 == null) {
                    str2 = "";
                }
                AppUtils.openUrl(addExamActivity, str2);
                return;
        }
    }

    @Override
    public final void onEdited(Editable editable) {
        // Text reaches the view model in string form, and String.valueOf turns a null editable
        // into the text "null". The title and notes are set only after a comparison with the value
        // already held, so an unchanged value is not set again.
        int i = this.kind;
        AddExamActivity addExamActivity = this.activity;
        switch (i) {
            case 0:
                String string = String.valueOf(editable);
                int i2 = AddExamActivity.REQUEST_CODE;
                if (!hf.z_2.g(string, addExamActivity.getViewModel().titleData.getValue())) {
                    addExamActivity.getViewModel().titleData.setValue(String.valueOf(editable));
                    break;
                }
                break;
            // The picker rows ignore typed text here.
            case 1:
            case 2:
            case 3:
            case 4:
                break;
            default:
                String string2 = String.valueOf(editable);
                if (!hf.z_2.g(string2, addExamActivity.getViewModel().notesData.getValue())) {
                    addExamActivity.getViewModel().notesData.setValue(String.valueOf(editable));
                    break;
                }
                break;
        }
    }

    @Override
    public final void onEditStart() {
    }
}
