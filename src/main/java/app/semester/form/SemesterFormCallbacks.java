/*
 * Implements EditTextWatcher for the rows of AddSemesterActivity, one instance per row chosen by
 * type: 0 the name field, 1 the start row, any other type the duration row. Name edits are written
 * into the view model's nameState. Ending an edit on the start or duration row hides the keyboard
 * and opens a picker seeded from the view model. Clearing the duration row switches the stored
 * DurationMode.
 */
package app.semester.form;

import android.text.Editable;

import androidx.lifecycle.Lifecycle;

import app.core.SharedUtils;
import app.data.DurationMode;
import app.dialogs.NumberPickerDialogFragment;
import app.dispatch2.ActionDispatcher;
import app.pickers.DatePickerLauncher;
import app.util.AppUtils;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.semesters.more.AddSemesterActivity;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

import ui.calendar.EditTextWatcher;

public final class SemesterFormCallbacks implements EditTextWatcher {
    public final int type;
    public final AddSemesterActivity activity;

    public SemesterFormCallbacks(AddSemesterActivity addSemesterActivity, int i) {
        this.type = i;
        this.activity = addSemesterActivity;
    }

    /**
     * No row needs work when editing begins.
     */
    @Override
    public final void onEditStart() {
    }

    /**
     * Every type reports false.
     */
    @Override
    public final boolean isEditing() {
        switch (type) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void onEditCleared() {
        switch (type) {
            case 0:
                return;
            case 1:
                return;
            default:
                AddSemesterActivity addSemesterActivity = this.activity;
                // Switches the stored DurationMode. The duration branch of onEditEnd reads that
                // mode to choose between a date picker and a week picker.
                addSemesterActivity.getViewModel().repository.cycleStartMode();
                return;
        }
    }

    @Override
    public final void onEditEnd() {
        AddSemesterActivity addSemesterActivity = this.activity;
        switch (type) {
            case 0:
                return;
            case 1:
                // Hides the keyboard before the date picker opens, so it does not stay up behind
                // the dialog.
                AppUtils.hideKeyboard(addSemesterActivity);
                // With no start date set yet, the picker opens on today.
                LocalDate localDateOrToday = AppUtils.orToday((LocalDate) addSemesterActivity.getViewModel().startDate.getValue());
                // A handler of type 0 writes the picked date into the view model's startDate.
                SemesterScreenHandler semesterScreenHandler = new SemesterScreenHandler(addSemesterActivity, 0);
                DatePickerLauncher.showDatePickerIfResumed(addSemesterActivity, localDateOrToday, semesterScreenHandler);
                return;
            default:
                AppUtils.hideKeyboard(addSemesterActivity);
                // Opens a dialog only while the activity is resumed. Showing a fragment dialog
                // after the activity's state has been saved throws IllegalStateException.
                if (addSemesterActivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                    if (addSemesterActivity.getViewModel().repository.getValue() == DurationMode.START_END) {
                        LocalDate localDateOrToday2 = AppUtils.orToday((LocalDate) addSemesterActivity.getViewModel().startDate.getValue());
                        Object value = addSemesterActivity.getViewModel().durationDays.getValue();
                        Intrinsics.checkNotNull(value);
                        // The picker opens on the current end date. For example, a start date of
                        // today with 112 days opens on the day 112 days from now. durationDays
                        // must not be null, or the check throws.
                        LocalDate localDatePlusDays = localDateOrToday2.plusDays(((Number) value).longValue());
                        Intrinsics.checkNotNull(localDatePlusDays);
                        // The dispatcher is given the start date that the shown end date was
                        // counted from.
                        ActionDispatcher actionDispatcher = new ActionDispatcher(9, addSemesterActivity, localDateOrToday2);
                        DatePickerLauncher.showDatePickerIfResumed(addSemesterActivity, localDatePlusDays, actionDispatcher);
                        return;
                    }
                    Object value2 = addSemesterActivity.getViewModel().durationDays.getValue();
                    Intrinsics.checkNotNull(value2);
                    // Whole weeks are taken by integer division, so 100 days seeds the picker with
                    // 14 and the two extra days are dropped.
                    long jLongValue = ((Number) value2).longValue() / 7;
                    NumberPickerDialogFragment numberPickerDialogFragmentNewNumberPickerFragment = SharedUtils.newNumberPickerDialog(R.string.action_pickDuration, 52, (int) jLongValue, R.plurals.text_weekCount);
                    numberPickerDialogFragmentNewNumberPickerFragment.show(addSemesterActivity.getSupportFragmentManager(), "_dialog__duration_picker");
                    return;
                }
                return;
        }
    }

    @Override
    public final void onEdited(Editable editable) {
        switch (type) {
            case 0:
                String strValueOf = String.valueOf(editable);
                AddSemesterActivity addSemesterActivity = this.activity;
                AddSemesterViewModel viewModel = addSemesterActivity.getViewModel();
                // nameState is set only when the text differs. applyText in SemesterScreenHandler
                // case 5 also writes the row only on a difference, so the field and the LiveData
                // do not update each other in a loop.
                if (!Intrinsics.areEqual(strValueOf, viewModel.nameState.getValue())) {
                    addSemesterActivity.getViewModel().nameState.setValue(String.valueOf(editable));
                    return;
                }
                return;
            default:
                return;
        }
    }
}
