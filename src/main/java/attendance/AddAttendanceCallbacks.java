/*
 * Callback object whose role is fixed by the kind number given at construction, with every call
 * entering through invoke. Some roles push values the user picked into the activity's view model.
 * These are a time for kind 2 and a date for kinds outside 0 to 9. Other roles mirror view-model
 * values back onto the activity's bound rows: notes length and text, subject row visibility,
 * category label and icon, date and time labels, and the excused switch. Kind 3 handles back
 * presses. It leaves at once in viewing mode; otherwise it compares the form with the saved
 * attendance to choose between leaving, returning to viewing mode, or asking before discarding.
 * Every role that touches views needs the activity's binding to be set first.
 */
package attendance;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.attendance.AddAttendanceActivity;
import com.valmevel.torlatix.ui.views.MaterialRow;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.FormatStyle;

import com.valmevel.torlatix.databinding.AddAttendanceActivityBinding;
import app.assignments.DialogClickHandler;
import app.ui.EditMode;
import app.torlatix.models.Attendance;
import app.torlatix.models.AttendanceCategory;
import app.torlatix.models.AttendanceMode;
import util.AppUtils;
import views.ViewUtils;

public final class AddAttendanceCallbacks extends tf.j_2 implements sf.l_2 {

    /**
     * Role selector used by invoke and the shared handlers: 0 notes max length, 1 subject-row
     * secondary part, 2 picked time to view model, 3 back press, 4 mode, 5 category, 6 date label,
     * 7 time label, 8 excused switch, 9 notes text; any other value stores a picked date in the
     * view model.
     */
    public final int kind;

    /**
     * Activity whose binding and view model every role reads; it is held for as long as this
     * callback lives.
     */
    public final AddAttendanceActivity activity;

    public AddAttendanceCallbacks(AddAttendanceActivity addAttendanceActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = addAttendanceActivity;
    }

    // Leaves the screen directly when nothing was changed, otherwise asks before discarding.
    private void handleBack(androidx.activity.OnBackPressedCallback backCallback) {
        hf.z_2.p(backCallback, "$this$addCallback");
        AddAttendanceActivity addAttendanceActivity = this.activity;
        // The keyboard is hidden before any branch, so it is gone whether the screen closes, the
        // dialog opens or the form returns to viewing.
        AppUtils.hideKeyboard(addAttendanceActivity);
        int i = AddAttendanceActivity.CLASS_INIT;
        Object currentMode = addAttendanceActivity.getViewModel().mode.getValue();
        EditMode viewing = EditMode.VIEWING;
        if (currentMode == viewing) {
            // Disabled before dispatching so the dispatcher skips this callback and passes the
            // press to the next enabled callback or the activity's default handling; left enabled,
            // onBackPressed would call straight back into this method.
            backCallback.setEnabled(false);
            addAttendanceActivity.getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        AddAttendanceViewModel2 viewModel = addAttendanceActivity.getViewModel();
        LiveData mode = viewModel.mode;
        // Reaching break unchanged means every check passed; a failed check or break changed falls
        // through to the dialog. Subject, category, excused and notes are checked in every
        // non-viewing mode, while date and time are checked only in EDITING, so adding mode skips
        // them.
        unchanged: {
            if (mode.getValue() != viewing) {
                changed: {
                    Object selectedSubject = viewModel.selectedSubject.getValue();
                    Attendance attendance = viewModel.attendance;
                    // With no saved attendance the subject is checked against null, so for a new
                    // entry any chosen subject takes the dialog path.
                    if (hf.z_2.g(selectedSubject, attendance != null ? attendance.subject : null)) {
                        LiveData selectedLimit = viewModel.selectedLimit;
                        Object selectedCategory = selectedLimit.getValue();
                        Attendance attendance1 = viewModel.attendance;
                        AttendanceCategory category;
                        if (attendance1 != null) {
                            category = attendance1.category;
                        } else {
                            category = null;
                        }
                        // A missing saved attendance or category counts as
                        // AttendanceCategory.DEFAULT, so a new entry left on DEFAULT passes this
                        // step.
                        if (category == null) {
                            AttendanceCategory.Companion.getClass();
                            category = AttendanceCategory.DEFAULT;
                        }
                        if (selectedCategory == category) {
                            Object modeValue = mode.getValue();
                            EditMode editing = EditMode.EDITING;
                            if (modeValue == editing) {
                                Object selectedDate = viewModel.selectedDate.getValue();
                                Attendance attendance2 = viewModel.attendance;
                                if (!hf.z_2.g(selectedDate, attendance2 != null ? attendance2.date : null)) {
                                    break changed;
                                }
                            }
                            // Time is ignored once selectedLimit holds ABSENT, matching
                            // onCategoryChanged hiding the time row for that category. For
                            // example, editing an entry to ABSENT skips the time check even if the
                            // saved time differs.
                            if (mode.getValue() == editing && selectedLimit.getValue() != AttendanceCategory.ABSENT) {
                                Object selectedTime = viewModel.selectedTime.getValue();
                                Attendance attendance2 = viewModel.attendance;
                                if (!hf.z_2.g(selectedTime, attendance2 != null ? attendance2.time : null)) {
                                    break changed;
                                }
                            }
                            // The excused switch state is read from viewModel.isPremium and
                            // checked against the saved excused flag; with no saved attendance,
                            // AppUtils.orFalse receives null.
                            Object excused = viewModel.isPremium.getValue();
                            Attendance attendance2 = viewModel.attendance;
                            if (hf.z_2.g(excused, AppUtils.orFalse(attendance2 != null ? Boolean.valueOf(attendance2.excused) : null))) {
                                Object notes = viewModel.notes.getValue();
                                Attendance attendance3 = viewModel.attendance;
                                String savedNotes;
                                if (attendance3 != null) {
                                    savedNotes = attendance3.notes;
                                } else {
                                    savedNotes = null;
                                }
                                // Saved notes of null count as "", so a new entry whose notes
                                // field is empty passes.
                                if (hf.z_2.g(notes, savedNotes == null ? "" : savedNotes)) {
                                    break unchanged;
                                }
                            }
                        }
                    }
                }
                // Reached on any difference. o7.b_2 is given the discard title and message, a
                // discard action whose DialogClickHandler of kind 2 holds the activity and this
                // back callback, and a cancel action with no handler. The method then returns with
                // the screen still open.
                o7.b_2 alertDialogBuilder = new o7.b_2(addAttendanceActivity);
                alertDialogBuilder.w(R.string.title_discardChanges);
                alertDialogBuilder.m(R.string.msg_discardChanges);
                alertDialogBuilder.s(R.string.action_discard, new DialogClickHandler(2, addAttendanceActivity, backCallback));
                alertDialogBuilder.p(R.string.action_cancel, null);
                alertDialogBuilder.k();
                return;
            }
        }
        // Nothing changed: a new entry leaves the screen the same way viewing mode does, while an
        // existing entry only drops back to VIEWING and stays open.
        if (addAttendanceActivity.getViewModel().isNewEntry) {
            backCallback.setEnabled(false);
            addAttendanceActivity.getOnBackPressedDispatcher().onBackPressed();
        } else {
            addAttendanceActivity.getViewModel().mode.setValue(viewing);
        }
    }

    /**
     * The subject row shows only in PER_SUBJECT mode; 0 and 8 are View.VISIBLE and View.GONE, so
     * other modes free its space. A null binding leads to hf.z_2.O and then throw null, which
     * raises NullPointerException if reached; the same guard precedes every binding use in this
     * class.
     */
    private void onModeChanged(AttendanceMode attendanceMode) {
        AddAttendanceActivity addAttendanceActivity = this.activity;
        AddAttendanceActivityBinding addAttendanceActivityBinding = addAttendanceActivity.binding;
        if (addAttendanceActivityBinding != null) {
            View materialRow = (MaterialRow) addAttendanceActivityBinding.subjectRow;
            hf.z_2.o(materialRow, "rowSubject");
            materialRow.setVisibility(attendanceMode == AttendanceMode.PER_SUBJECT ? 0 : 8);
        } else {
            hf.z_2.O("binding");
            throw null;
        }
    }

    /**
     * Sets the category row's label and icon from AppUtils lookups, then hides the time row for
     * ABSENT. The binding is read again before each of the three steps, each time with the null
     * guard.
     */
    private void onCategoryChanged(AttendanceCategory attendanceCategory) {
        AddAttendanceActivity addAttendanceActivity = this.activity;
        AddAttendanceActivityBinding addAttendanceActivityBinding = addAttendanceActivity.binding;
        if (addAttendanceActivityBinding == null) {
            hf.z_2.O("binding");
            throw null;
        }
        MaterialRow materialRow = (MaterialRow) addAttendanceActivityBinding.categoryRow;
        hf.z_2.m(attendanceCategory);
        materialRow.setText(AppUtils.getAttendanceLabelRes(attendanceCategory));
        AddAttendanceActivityBinding addAttendanceActivityBinding2 = this.activity.binding;
        if (addAttendanceActivityBinding2 == null) {
            hf.z_2.O("binding");
            throw null;
        }
        ((MaterialRow) addAttendanceActivityBinding2.categoryRow).setDrawable(AppUtils.getAttendanceIcon(attendanceCategory));
        AddAttendanceActivityBinding addAttendanceActivityBinding3 = this.activity.binding;
        if (addAttendanceActivityBinding3 != null) {
            View materialRow2 = (MaterialRow) addAttendanceActivityBinding3.timeRow;
            hf.z_2.o(materialRow2, "rowTime");
            materialRow2.setVisibility(attendanceCategory != AttendanceCategory.ABSENT ? 0 : 8);
        } else {
            hf.z_2.O("binding");
            throw null;
        }
    }

    /**
     * Kind 1 shows or hides the subject row's secondary part; every other caller, kind 8 through
     * invoke, mirrors the value onto the excused switch.
     */
    public final void onToggleChanged(Boolean bool) {
        AddAttendanceActivity addAttendanceActivity = this.activity;
        switch (this.kind) {
            case 1: {
                AddAttendanceActivityBinding addAttendanceActivityBinding = addAttendanceActivity.binding;
                if (addAttendanceActivityBinding == null) {
                    hf.z_2.O("binding");
                    throw null;
                }
                MaterialRow materialRow = (MaterialRow) addAttendanceActivityBinding.subjectRow;
                hf.z_2.m(bool);
                materialRow.setSecondaryVisible(bool.booleanValue());
                return;
            }
            default: {
                AddAttendanceActivityBinding addAttendanceActivityBinding = addAttendanceActivity.binding;
                if (addAttendanceActivityBinding == null) {
                    hf.z_2.O("binding");
                    throw null;
                }
                // Writes only when the switch differs from the value, so an update that came from
                // the switch itself is not written back onto it.
                if (!hf.z_2.g(bool, ((SwitchMaterial) addAttendanceActivityBinding.switchRow).isChecked())) {
                    AddAttendanceActivityBinding addAttendanceActivityBinding2 = addAttendanceActivity.binding;
                    if (addAttendanceActivityBinding2 == null) {
                        hf.z_2.O("binding");
                        throw null;
                    }
                    SwitchCompat switchExcused = (SwitchMaterial) addAttendanceActivityBinding2.switchRow;
                    hf.z_2.m(bool);
                    switchExcused.setChecked(bool.booleanValue());
                }
                return;
            }
        }
    }

    /**
     * Kind 6 shows the date on the date row in FormatStyle.LONG, with null shown as empty text.
     * Other kinds, reached from invoke's default branch, store the picked date in the view model's
     * selectedDate.
     */
    public final void onDateChanged(LocalDate localDate) {
        AddAttendanceActivity addAttendanceActivity = this.activity;
        switch (this.kind) {
            case 6: {
                AddAttendanceActivityBinding addAttendanceActivityBinding = addAttendanceActivity.binding;
                String str = null;
                if (addAttendanceActivityBinding == null) {
                    hf.z_2.O("binding");
                    throw null;
                }
                MaterialRow materialRow = (MaterialRow) addAttendanceActivityBinding.dateRow;
                if (localDate != null) {
                    str = AppUtils.formatDateStyled(localDate, FormatStyle.LONG);
                }
                materialRow.setText(str == null ? "" : str);
                return;
            }
            default: {
                hf.z_2.p(localDate, "it");
                int i = AddAttendanceActivity.CLASS_INIT;
                addAttendanceActivity.getViewModel().selectedDate.setValue(localDate);
                return;
            }
        }
    }

    /**
     * Counterpart of onDateChanged for time. Kind 2 stores a picked time in selectedTime; other
     * kinds, kind 7 through invoke, show it on the time row in FormatStyle.SHORT, with null shown
     * as empty text.
     */
    public final void onTimeChanged(LocalTime localTime) {
        AddAttendanceActivity addAttendanceActivity = this.activity;
        switch (this.kind) {
            case 2: {
                hf.z_2.p(localTime, "it");
                int i = AddAttendanceActivity.CLASS_INIT;
                addAttendanceActivity.getViewModel().selectedTime.setValue(localTime);
                return;
            }
            default: {
                AddAttendanceActivityBinding addAttendanceActivityBinding = addAttendanceActivity.binding;
                String str = null;
                if (addAttendanceActivityBinding == null) {
                    hf.z_2.O("binding");
                    throw null;
                }
                MaterialRow materialRow = (MaterialRow) addAttendanceActivityBinding.timeRow;
                if (localTime != null) {
                    str = AppUtils.formatTime(localTime, FormatStyle.SHORT);
                }
                materialRow.setText(str == null ? "" : str);
                return;
            }
        }
    }

    /**
     * Single entry point: casts obj to the type the kind expects and returns Unit. A value of
     * another type fails at the cast with ClassCastException, for example a LocalDate sent to a
     * kind 2 instance.
     */
    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Kind 0 applies an Integer as the notes row's maximum length.
                Integer num = (Integer) obj;
                AddAttendanceActivityBinding addAttendanceActivityBinding = this.activity.binding;
                if (addAttendanceActivityBinding == null) {
                    hf.z_2.O("binding");
                    throw null;
                }
                MaterialRow materialRow = (MaterialRow) addAttendanceActivityBinding.notesRow;
                hf.z_2.m(num);
                materialRow.setMaxLength(num.intValue());
                return unit;
            }
            case 1:
                onToggleChanged((Boolean) obj);
                return unit;
            case 2:
                onTimeChanged((LocalTime) obj);
                return unit;
            case 3:
                handleBack((androidx.activity.OnBackPressedCallback) obj);
                return unit;
            case 4:
                this.onModeChanged((AttendanceMode) obj);
                return unit;
            case 5:
                this.onCategoryChanged((AttendanceCategory) obj);
                return unit;
            case 6:
                onDateChanged((LocalDate) obj);
                return unit;
            case 7:
                onTimeChanged((LocalTime) obj);
                return unit;
            case 8:
                onToggleChanged((Boolean) obj);
                return unit;
            case 9: {
                String str = (String) obj;
                AddAttendanceActivityBinding addAttendanceActivityBinding2 = this.activity.binding;
                if (addAttendanceActivityBinding2 == null) {
                    hf.z_2.O("binding");
                    throw null;
                }
                // The notes row is rewritten only when its text differs from str, so text the user
                // just typed that comes back through the view model is left in place.
                if (!ViewUtils.isTextEqual((MaterialRow) addAttendanceActivityBinding2.notesRow, str)) {
                    AddAttendanceActivityBinding addAttendanceActivityBinding3 = this.activity.binding;
                    if (addAttendanceActivityBinding3 == null) {
                        hf.z_2.O("binding");
                        throw null;
                    }
                    MaterialRow materialRow2 = (MaterialRow) addAttendanceActivityBinding3.notesRow;
                    hf.z_2.m(str);
                    materialRow2.setText(str);
                }
                return unit;
            }
            // Any kind outside 0 to 9 takes a LocalDate and stores it as selectedDate.
            default:
                onDateChanged((LocalDate) obj);
                return unit;
        }
    }
}
