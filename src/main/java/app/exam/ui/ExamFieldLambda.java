/*
 * One-argument callback for the add-exam activity; the kind chosen at construction decides how
 * invoke treats its argument. Kinds 0 to 4, 7 and any other kind route a date, time or string
 * either into the text of a form row or into the view model, through applyText, applyDate and
 * applyTime, which switch on the same kind. Kind 5 handles a back press and asks before edits are
 * dropped, and kind 6 restyles the duration row for the current DurationMode. Every access to the
 * activity's binding ends in an exception when the binding is still null.
 */
package app.exam.ui;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.exams.AddExamActivity;
import com.valmevel.torlatix.ui.views.MaterialRow;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.FormatStyle;

import app.torlatix.models.Exam;

import app.ui.EditMode;

import app.data.DurationMode;

import app.util.AppUtils;

import app.assignments.DialogClickHandler;

import app.views.ViewTextUtils;

import com.valmevel.torlatix.databinding.ActivityAddExamBinding;

// The kind selects which row of the exam form or which callback this handler serves.
public final class ExamFieldLambda extends tf.j_2 implements sf.l_2 {

    public final AddExamActivity activity;

    /**
     * Decides both which invoke branch runs and which row the apply methods touch.
     */
    public final int kind;

    public ExamFieldLambda(AddExamActivity addExamActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = addExamActivity;
    }

    /**
     * Kind 2 writes the string into the duration row every time. Kind 3 writes it into the title
     * row after a comparison with the row's current text, and any other kind (7 through invoke)
     * writes it into the location row only when ViewTextUtils.textEquals reports a difference.
     */
    public final void applyText(String str) {
        int i = this.kind;
        AddExamActivity addExamActivity = this.activity;
        switch (i) {
            case 2: {
                ActivityAddExamBinding activityBinding3 = addExamActivity.binding;
                if (activityBinding3 == null) {
                    hf.z_2.O("binding");
                    throw null;
                }
                MaterialRow materialRow3 = (MaterialRow) activityBinding3.durationRow;
                hf.z_2.m(str);
                materialRow3.setText(str);
                return;
            }
            case 3: {
                ActivityAddExamBinding activityBinding4 = addExamActivity.binding;
                if (activityBinding4 == null) {
                    hf.z_2.O("binding");
                    throw null;
                }
                if (!hf.z_2.g(((MaterialRow) activityBinding4.titleRow).getText().toString(), str)) {
                    ActivityAddExamBinding activityBinding5 = addExamActivity.binding;
                    if (activityBinding5 == null) {
                        hf.z_2.O("binding");
                        throw null;
                    }
                    MaterialRow materialRow4 = (MaterialRow) activityBinding5.titleRow;
                    hf.z_2.m(str);
                    materialRow4.setText(str);
                }
                return;
            }
            default: {
                ActivityAddExamBinding activityBinding14 = addExamActivity.binding;
                if (activityBinding14 == null) {
                    hf.z_2.O("binding");
                    throw null;
                }
                if (!ViewTextUtils.textEquals((MaterialRow) activityBinding14.locationRow, str)) {
                    ActivityAddExamBinding activityBinding15 = addExamActivity.binding;
                    if (activityBinding15 == null) {
                        hf.z_2.O("binding");
                        throw null;
                    }
                    MaterialRow materialRow5 = (MaterialRow) activityBinding15.locationRow;
                    hf.z_2.m(str);
                    materialRow5.setText(str);
                }
                return;
            }
        }
    }

    /**
     * Kind 0 shows the date in the date row in LONG format style. Any other kind, reached from
     * invoke's default branch, stores the date in the view model's dateData.
     */
    public final void applyDate(LocalDate localDate) {
        int i = this.kind;
        AddExamActivity addExamActivity = this.activity;
        switch (i) {
            case 0: {
                ActivityAddExamBinding activityBinding = addExamActivity.binding;
                if (activityBinding == null) {
                    hf.z_2.O("binding");
                    throw null;
                }
                MaterialRow materialRow = (MaterialRow) activityBinding.dateRow;
                // A null date clears the row to empty text instead of leaving the previous date
                // shown.
                String strFormatDateStyled = localDate != null ? AppUtils.formatDateStyled(localDate, FormatStyle.LONG) : null;
                if (strFormatDateStyled == null) {
                    strFormatDateStyled = "";
                }
                materialRow.setText(strFormatDateStyled);
                return;
            }
            default: {
                hf.z_2.p(localDate, "it");
                int i4 = AddExamActivity.REQUEST_CODE;
                addExamActivity.getViewModel().dateData.setValue(localDate);
                return;
            }
        }
    }

    /**
     * Kind 1 shows the time in the start-time row in SHORT format style. Any other kind, such as
     * the kind 4 instance that ExamEditWatcher gives the start-time picker, stores the time in
     * startTimeData.
     */
    public final void applyTime(LocalTime localTime) {
        int i = this.kind;
        AddExamActivity addExamActivity = this.activity;
        switch (i) {
            case 1: {
                ActivityAddExamBinding activityBinding2 = addExamActivity.binding;
                if (activityBinding2 == null) {
                    hf.z_2.O("binding");
                    throw null;
                }
                MaterialRow materialRow2 = (MaterialRow) activityBinding2.startTimeRow;
                // A null time clears the row to empty text.
                String strFormatTime = localTime != null ? AppUtils.formatTime(localTime, FormatStyle.SHORT) : null;
                if (strFormatTime == null) {
                    strFormatTime = "";
                }
                materialRow2.setText(strFormatTime);
                return;
            }
            default: {
                hf.z_2.p(localTime, "it");
                int i2 = AddExamActivity.REQUEST_CODE;
                addExamActivity.getViewModel().startTimeData.setValue(localTime);
                return;
            }
        }
    }

    /**
     * Returns kotlin Unit for every kind. The argument is cast to the type the branch expects, so
     * an argument of the wrong type throws ClassCastException. Kinds 2, 3 and 7 all call
     * applyText, which picks the row by kind.
     */
    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.kind;
        AddExamActivity addExamActivity = this.activity;
        switch (i) {
            case 0:
                applyDate((LocalDate) obj);
                return unit;
            case 1:
                applyTime((LocalTime) obj);
                return unit;
            case 2:
                applyText((String) obj);
                return unit;
            case 3:
                applyText((String) obj);
                return unit;
            case 4:
                applyTime((LocalTime) obj);
                return unit;
            case 5: {
                // For kind 5 the argument is the OnBackPressedCallback that was registered through
                // addCallback.
                androidx.activity.OnBackPressedCallback backCallbackScope = (androidx.activity.OnBackPressedCallback) obj;
                hf.z_2.p(backCallbackScope, "$this$addCallback");
                AppUtils.hideKeyboard(addExamActivity);
                int i3 = AddExamActivity.REQUEST_CODE;
                // Disabling the callback before dispatching again makes the dispatcher pass the
                // press on instead of calling this callback a second time.
                if (addExamActivity.getViewModel().mode.getValue() == EditMode.VIEWING) {
                    backCallbackScope.setEnabled(false);
                    addExamActivity.getOnBackPressedDispatcher().onBackPressed();
                } else {
                    ExamFormViewModel examFormViewModelViewModel = addExamActivity.getViewModel();
                    EditMode editMode2 = EditMode.VIEWING;
                    unchanged: {
                        // Falling out of the changed block reaches the discard dialog, and
                        // breaking out of unchanged skips it. The checks run in this order: title,
                        // subject, then, only in EDITING mode, date, start time and duration, and
                        // last notesData against the stored exam's location. A null title or
                        // location counts as "". In ADDING mode with no stored exam, an untouched
                        // form compares "" and null values and so passes through to unchanged.
                        if (examFormViewModelViewModel.mode.getValue() != editMode2) {
                            // Any field that differs from the stored exam asks before the edits are dropped.
                            changed: {
                                Exam exam = examFormViewModelViewModel.exam;
                                String str3 = exam != null ? exam.title : null;
                                if (str3 == null) {
                                    str3 = "";
                                }
                                if (hf.z_2.g(str3, examFormViewModelViewModel.titleData.getValue())) {
                                    Exam exam2 = examFormViewModelViewModel.exam;
                                    if (hf.z_2.g(exam2 != null ? exam2.subject : null, examFormViewModelViewModel.selectedSubject.getValue())) {
                                        EditMode editMode3 = EditMode.EDITING;
                                        if (examFormViewModelViewModel.mode.getValue() == editMode3) {
                                            Exam exam3 = examFormViewModelViewModel.exam;
                                            if (!hf.z_2.g(exam3 != null ? exam3.date : null, examFormViewModelViewModel.dateData.getValue())) {
                                                break changed;
                                            }
                                        }
                                        if (examFormViewModelViewModel.mode.getValue() == editMode3) {
                                            Exam exam4 = examFormViewModelViewModel.exam;
                                            if (!hf.z_2.g(exam4 != null ? exam4.startTime : null, examFormViewModelViewModel.startTimeData.getValue())) {
                                                break changed;
                                            }
                                        }
                                        if (examFormViewModelViewModel.mode.getValue() == editMode3) {
                                            Exam exam5 = examFormViewModelViewModel.exam;
                                            // The stored duration in minutes from start to end
                                            // time; for example, 09:00 to 10:30 gives 90. It is
                                            // null when there is no stored exam.
                                            Long lValueOf = exam5 != null ? Long.valueOf(Duration.between(exam5.startTime, exam5.endTime).toMinutes()) : null;
                                            if (!hf.z_2.g(lValueOf, examFormViewModelViewModel.durationData.getValue())) {
                                                break changed;
                                            }
                                        }
                                        Exam exam6 = examFormViewModelViewModel.exam;
                                        String str4 = exam6 != null ? exam6.location : null;
                                        if (str4 == null) {
                                            str4 = "";
                                        }
                                        if (hf.z_2.g(str4, examFormViewModelViewModel.notesData.getValue())) {
                                            break unchanged;
                                        }
                                    }
                                }
                            }
                            // Confirming the discard runs DialogClickHandler kind 13 with the
                            // activity and this callback; cancelling has a null listener and
                            // leaves the form as it is.
                            o7.b_2 alertDialogBuilder = new o7.b_2(addExamActivity);
                            alertDialogBuilder.w(R.string.title_discardChanges);
                            alertDialogBuilder.m(R.string.msg_discardChanges);
                            alertDialogBuilder.s(R.string.action_discard, new DialogClickHandler(13, addExamActivity, backCallbackScope));
                            alertDialogBuilder.p(R.string.action_cancel, null);
                            alertDialogBuilder.k();
                            return unit;
                        }
                    }
                    // With nothing changed, isInitial decides: when it is set, the press leaves
                    // the screen as in viewing mode; otherwise the form drops back to VIEWING mode
                    // and stays open.
                    if (addExamActivity.getViewModel().isInitial) {
                        backCallbackScope.setEnabled(false);
                        addExamActivity.getOnBackPressedDispatcher().onBackPressed();
                    } else {
                        addExamActivity.getViewModel().mode.setValue(editMode2);
                    }
                }
                return unit;
            }
            case 6:
                DurationMode durationMode = (DurationMode) obj;
                // In START_END mode the duration row is labelled as an end time, with the
                // switch-end icon and a description that offers to show the duration. Every other
                // mode labels it as a duration, with the switch-start icon and a description that
                // offers to show the end time.
                if (durationMode == DurationMode.START_END) {
                    ActivityAddExamBinding activityBinding6 = addExamActivity.binding;
                    if (activityBinding6 == null) {
                        hf.z_2.O("binding");
                        throw null;
                    }
                    ((MaterialRow) activityBinding6.durationRow).setHint(R.string.action_pickTime);
                    ActivityAddExamBinding activityBinding7 = addExamActivity.binding;
                    if (activityBinding7 == null) {
                        hf.z_2.O("binding");
                        throw null;
                    }
                    ((MaterialRow) activityBinding7.durationRow).setTitle(R.string.title_endsAt);
                    ActivityAddExamBinding activityBinding8 = addExamActivity.binding;
                    if (activityBinding8 == null) {
                        hf.z_2.O("binding");
                        throw null;
                    }
                    ((MaterialRow) activityBinding8.durationRow).setSecondaryDrawable(R.drawable.ic_action_switch_end);
                    ActivityAddExamBinding activityBinding9 = addExamActivity.binding;
                    if (activityBinding9 == null) {
                        hf.z_2.O("binding");
                        throw null;
                    }
                    ((MaterialRow) activityBinding9.durationRow).setSecondaryDrawableContentDescription(addExamActivity.getString(R.string.action_showDuration));
                } else {
                    ActivityAddExamBinding activityBinding10 = addExamActivity.binding;
                    if (activityBinding10 == null) {
                        hf.z_2.O("binding");
                        throw null;
                    }
                    ((MaterialRow) activityBinding10.durationRow).setHint(R.string.action_pickDuration);
                    ActivityAddExamBinding activityBinding11 = addExamActivity.binding;
                    if (activityBinding11 == null) {
                        hf.z_2.O("binding");
                        throw null;
                    }
                    ((MaterialRow) activityBinding11.durationRow).setTitle(R.string.title_duration);
                    ActivityAddExamBinding activityBinding12 = addExamActivity.binding;
                    if (activityBinding12 == null) {
                        hf.z_2.O("binding");
                        throw null;
                    }
                    ((MaterialRow) activityBinding12.durationRow).setSecondaryDrawable(R.drawable.ic_action_switch_start);
                    ActivityAddExamBinding activityBinding13 = addExamActivity.binding;
                    if (activityBinding13 == null) {
                        hf.z_2.O("binding");
                        throw null;
                    }
                    ((MaterialRow) activityBinding13.durationRow).setSecondaryDrawableContentDescription(addExamActivity.getString(R.string.action_showEndTime));
                }
                return unit;
            case 7:
                applyText((String) obj);
                return unit;
            // Kinds above 7 and negative kinds reach applyDate's storing branch, which writes the
            // date to dateData.
            default:
                applyDate((LocalDate) obj);
                return unit;
        }
    }
}
