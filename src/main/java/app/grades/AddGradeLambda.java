/*
 * A one-argument callback for the add-grade screen; the kind code fixed at construction chooses
 * what invoke does with its argument. Kinds 0, 4 and 7 copy a string into a row, 6 shows a date,
 * other kinds above 7 store a date in the view model, 1 handles a back press, 2 sets up the screen
 * for an edit mode, 3 sets the grade row's input type and 5 shows a grade type. Every branch acts
 * on the shared AddGradeActivity and returns Unit. Every branch that touches the binding ends in
 * an exception while activity.binding is null, so these callbacks must not run before the activity
 * sets it.
 */
package app.grades;

import androidx.lifecycle.LiveData;

import o7.AlertDialogBuilder;
import app.assignments.DialogClickHandler;
import com.valmevel.torlatix.databinding.ActivityAddGradeBinding;
import app.views.ViewTextUtils;
import lambda.LambdaBase;
import layouts.ActionButtonsBinding;
import app.torlatix.models.Grade;
import app.torlatix.models.GradeType;
import app.torlatix.models.GradingSystem;
import androidx.activity.OnBackPressedCallback;
import app.text.TextParsing;
import app.ui.EditMode;
import app.util.AppUtils;
import app.widget.AppUtilsKt;

import com.google.android.material.button.MaterialButton;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.grades.AddGradeActivity;
import com.valmevel.torlatix.ui.views.MaterialRow;

import hf.z_2;

import java.time.LocalDate;
import java.time.format.FormatStyle;

import java.math.BigDecimal;

import kotlin.NoWhenBranchMatchedException;

public final class AddGradeLambda
        extends LambdaBase
        implements sf.l_2 {
    /**
     * Chooses the branch taken in invoke, setRowText and onDateChanged; it is fixed for the life
     * of the object.
     */
    public final int kind;
    public final AddGradeActivity activity;

    /**
     * The 1 handed to LambdaBase matches the single argument that invoke takes.
     */
    public AddGradeLambda(final AddGradeActivity activity, final int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Chooses the row by kind: 0 is the description row, 4 the grade row, and every other kind the
     * weight row, so kind 7 from invoke ends up here. The row is written only when
     * ViewTextUtils.textEquals reports a difference. A value that the row itself just pushed into
     * the view model is therefore not written back over the row.
     */
    public final void setRowText(final String text) {
        final AddGradeActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                final ActivityAddGradeBinding binding = activity.binding;
                if (binding == null) {
                    z_2.O("binding");
                    throw null;
                }
                if (!ViewTextUtils.textEquals((MaterialRow) binding.descriptionRow, text)) {
                    final ActivityAddGradeBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        z_2.O("binding");
                        throw null;
                    }
                    final MaterialRow descriptionRow = (MaterialRow) binding1.descriptionRow;
                    z_2.m(text);
                    descriptionRow.setText(text);
                }
                return;
            }
            // Same check-then-write pattern as kind 0, applied to the grade row.
            case 4: {
                final ActivityAddGradeBinding binding = activity.binding;
                if (binding == null) {
                    z_2.O("binding");
                    throw null;
                }
                if (!ViewTextUtils.textEquals((MaterialRow) binding.gradeRow, text)) {
                    final ActivityAddGradeBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        z_2.O("binding");
                        throw null;
                    }
                    final MaterialRow gradeRow = (MaterialRow) binding1.gradeRow;
                    z_2.m(text);
                    gradeRow.setText(text);
                }
                return;
            }
            // Reached by kind 7 and by any other kind that is not 0 or 4.
            default: {
                final ActivityAddGradeBinding binding = activity.binding;
                if (binding == null) {
                    z_2.O("binding");
                    throw null;
                }
                if (!ViewTextUtils.textEquals((MaterialRow) binding.weightRow, text)) {
                    final ActivityAddGradeBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        z_2.O("binding");
                        throw null;
                    }
                    final MaterialRow weightRow = (MaterialRow) binding1.weightRow;
                    z_2.m(text);
                    weightRow.setText(text);
                }
                return;
            }
        }
    }

    /**
     * Kind 6 only displays the date, while every other kind writes it into the view model's
     * dateData. A display callback observing dateData and an input callback from a picker can
     * therefore share one class.
     */
    public final void onDateChanged(final LocalDate date) {
        final AddGradeActivity activity = this.activity;
        switch (this.kind) {
            case 6: {
                final ActivityAddGradeBinding binding = activity.binding;
                String text = null;
                if (binding == null) {
                    z_2.O("binding");
                    throw null;
                }
                final MaterialRow dateRow = (MaterialRow) binding.dateRow;
                // A null date leaves text null, and the row is then cleared with an empty string.
                // A non-null date is formatted with FormatStyle.LONG, so in English it reads like
                // "March 5, 2024" rather than a numeric form.
                if (date != null) {
                    text = AppUtils.formatDateStyled(date, FormatStyle.LONG);
                }
                dateRow.setText(text == null ? "" : text);
                return;
            }
            // Stores the picked date; observers of dateData, such as a kind 6 instance, then
            // update the row.
            default: {
                z_2.p(date, "it");
                activity.getViewModel().dateData.setValue(date);
                return;
            }
        }
    }

    @Override
    public final Object invoke(final Object o) {
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final AddGradeActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                this.setRowText((String) o);
                return unit;
            // Handles a back press. In VIEWING mode the screen closes at once. Otherwise the
            // entered values are compared with the selected grade: any difference asks before
            // discarding, and no difference either closes the screen or drops back to VIEWING.
            case 1: {
                final OnBackPressedCallback callback = (OnBackPressedCallback) o;
                z_2.p(callback, "$this$addCallback");
                AppUtils.hideKeyboard(activity);
                if (activity.getViewModel().modeData.getValue() == EditMode.VIEWING) {
                    // The callback is disabled before the press is re-dispatched. If it stayed
                    // enabled, the dispatcher would route the press straight back to this callback
                    // instead of to the default handling that closes the activity.
                    callback.setEnabled(false);
                    activity.getOnBackPressedDispatcher().onBackPressed();
                } else {
                    final GradesViewModel viewModel = activity.getViewModel();
                    final LiveData modeData = viewModel.modeData;
                    unchanged:
                    {
                        if (modeData.getValue() != EditMode.VIEWING) {
                            // Compare the stored grade with the values currently entered
                            final GradingSystem currentSystem = (GradingSystem) viewModel.currentPeriod().getValue();
                            Grade grade;
                            GradingSystem gradeSystem;
                            String savedValue;
                            // The stored value is converted from the grade's own grading system
                            // into the current period's system so that it can be compared with the
                            // text being entered. It stays null when there is no current system,
                            // no selected grade, or the grade has no system.
                            if (currentSystem != null && (grade = viewModel.selectedGrade) != null && (gradeSystem = grade.gradingSystem) != null) {
                                savedValue = AppUtilsKt.convertGrade(gradeSystem, grade.value, currentSystem);
                            } else {
                                savedValue = null;
                            }
                            final GradingSystem enteredSystem = (GradingSystem) viewModel.currentPeriod().getValue();
                            changed:
                            {
                                // The entered title is passed through convertGrade from the
                                // current system to the same system, which puts it in the form
                                // used for the stored value. If the two differ, the remaining
                                // checks are skipped and control falls through to the discard
                                // dialog.
                                if (z_2.g(savedValue, enteredSystem != null ? AppUtilsKt.convertGrade(enteredSystem, (String) viewModel.titleData.getValue(), enteredSystem) : null)) {
                                    // Subject, date and grade type are compared only in EDITING
                                    // mode. In ADDING mode only the grade value, weight and notes
                                    // decide whether anything changed.
                                    if (modeData.getValue() == EditMode.EDITING) {
                                        final Grade selected = viewModel.selectedGrade;
                                        if (!z_2.g(selected != null ? selected.subject : null, viewModel.subjectData.getValue())) {
                                            break changed;
                                        }
                                    }
                                    if (modeData.getValue() == EditMode.EDITING) {
                                        final Grade selected = viewModel.selectedGrade;
                                        if (!z_2.g(selected != null ? selected.date : null, viewModel.dateData.getValue())) {
                                            break changed;
                                        }
                                    }
                                    if (modeData.getValue() == EditMode.EDITING) {
                                        final Grade selected = viewModel.selectedGrade;
                                        GradeType gradeType;
                                        if (selected != null) {
                                            gradeType = selected.gradeType;
                                        } else {
                                            gradeType = null;
                                        }
                                        // A grade saved without a type counts as DEFAULT. Leaving
                                        // the type picker on DEFAULT therefore does not count as a
                                        // change for such a grade.
                                        if (gradeType == null) {
                                            gradeType = GradeType.DEFAULT;
                                        }
                                        if (gradeType != viewModel.gradeTypeData.getValue()) {
                                            break changed;
                                        }
                                    }
                                    final Grade selected = viewModel.selectedGrade;
                                    final BigDecimal weight = selected != null ? selected.weight : null;
                                    // valueData holds the weight text from the weight row; it is
                                    // parsed with TextParsing.parseDecimal and compared with the
                                    // stored BigDecimal weight.
                                    final Object weightText = viewModel.valueData.getValue();
                                    z_2.m(weightText);
                                    if (z_2.g(weight, TextParsing.parseDecimal((String) weightText))) {
                                        final Grade selected1 = viewModel.selectedGrade;
                                        String description;
                                        if (selected1 != null) {
                                            description = selected1.description;
                                        } else {
                                            description = null;
                                        }
                                        // A grade with no description is compared as an empty
                                        // string, so an untouched empty notes field matches it.
                                        if (z_2.g(description == null ? "" : description, viewModel.notesData.getValue())) {
                                            // Only this path reaches the no-change handling below;
                                            // every mismatch falls through to the discard dialog.
                                            break unchanged;
                                        }
                                    }
                                }
                            }
                            // Returns straight after showing the dialog and leaves the callback
                            // enabled; the discard button's handler receives the activity and the
                            // callback to act on.
                            final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                            alertDialogBuilder.setTitle(R.string.title_discardChanges);
                            alertDialogBuilder.setMessage(R.string.msg_discardChanges);
                            alertDialogBuilder.setPositiveButton(R.string.action_discard, new DialogClickHandler(14, activity, callback));
                            alertDialogBuilder.setNegativeButton(R.string.action_cancel, null);
                            alertDialogBuilder.show();
                            return unit;
                        }
                    }
                    // With nothing changed, firstLoad decides the result. When it is set, the
                    // screen closes the same way as in VIEWING mode. Otherwise the screen stays
                    // open and switches back to VIEWING, for example after tapping edit on an
                    // existing grade and pressing back without editing.
                    if (activity.getViewModel().firstLoad) {
                        callback.setEnabled(false);
                        activity.getOnBackPressedDispatcher().onBackPressed();
                    } else {
                        activity.getViewModel().modeData.setValue(EditMode.VIEWING);
                    }
                }
                return unit;
            }
            // Applies a new edit mode to the screen. ADDING and EDITING show a close icon, a save
            // button and input hints. VIEWING shows a back icon, an edit button and "no value"
            // hints. A null mode skips all of this, but the enabling step below still runs with
            // viewing false.
            case 2: {
                final EditMode editMode = (EditMode) o;
                if (editMode != null) {
                    switch (editMode) {
                        case ADDING:
                        case EDITING: {
                            final androidx.appcompat.app.ActionBar actionBar = activity.G();
                            if (actionBar != null) {
                                actionBar.setTitle(editMode == EditMode.ADDING ? R.string.title_addGrade : R.string.title_editGrade);
                            }
                            final androidx.appcompat.app.ActionBar actionBar1 = activity.G();
                            if (actionBar1 != null) {
                                actionBar1.setHomeAsUpIndicator(R.drawable.ic_action_close);
                            }
                            final ActivityAddGradeBinding binding = activity.binding;
                            if (binding == null) {
                                z_2.O("binding");
                                throw null;
                            }
                            ((MaterialButton) ((ActionButtonsBinding) binding.actionButtons).btnPrimary).setText(R.string.action_save);
                            final ActivityAddGradeBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                z_2.O("binding");
                                throw null;
                            }
                            ((MaterialRow) binding1.weightRow).setHint(R.string.hint_weight);
                            final ActivityAddGradeBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                z_2.O("binding");
                                throw null;
                            }
                            ((MaterialRow) binding2.descriptionRow).setHint(R.string.hint_description);
                            break;
                        }
                        case VIEWING: {
                            final androidx.appcompat.app.ActionBar actionBar = activity.G();
                            if (actionBar != null) {
                                actionBar.setTitle(R.string.title_viewGrade);
                            }
                            final androidx.appcompat.app.ActionBar actionBar1 = activity.G();
                            if (actionBar1 != null) {
                                actionBar1.setHomeAsUpIndicator(R.drawable.ic_action_back);
                            }
                            final ActivityAddGradeBinding binding = activity.binding;
                            if (binding == null) {
                                z_2.O("binding");
                                throw null;
                            }
                            ((MaterialButton) ((ActionButtonsBinding) binding.actionButtons).btnPrimary).setText(R.string.action_edit);
                            final ActivityAddGradeBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                z_2.O("binding");
                                throw null;
                            }
                            ((MaterialRow) binding1.weightRow).setHint(R.string.hint_noWeight);
                            final ActivityAddGradeBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                z_2.O("binding");
                                throw null;
                            }
                            ((MaterialRow) binding2.descriptionRow).setHint(R.string.hint_noDescription);
                            break;
                        }
                        default:
                            break;
                    }
                }
                boolean viewing;
                // Only VIEWING disables the input rows; ADDING, EDITING and null all leave them
                // enabled.
                if (editMode == EditMode.VIEWING) {
                    viewing = true;
                } else {
                    viewing = false;
                }
                final ActivityAddGradeBinding binding = activity.binding;
                if (binding == null) {
                    z_2.O("binding");
                    throw null;
                }
                final MaterialRow gradeRow = (MaterialRow) binding.gradeRow;
                final boolean editable = !viewing;
                gradeRow.setEnabled(editable);
                final ActivityAddGradeBinding binding1 = activity.binding;
                if (binding1 == null) {
                    z_2.O("binding");
                    throw null;
                }
                // While viewing, the subject row stays clickable only when a subject is set
                ((MaterialRow) binding1.subjectRow).setEnabled(viewing && activity.getViewModel().subjectData.getValue() == null ? false : true);
                final ActivityAddGradeBinding binding2 = activity.binding;
                if (binding2 == null) {
                    z_2.O("binding");
                    throw null;
                }
                ((MaterialRow) binding2.gradeTypeRow).setEnabled(editable);
                final ActivityAddGradeBinding binding3 = activity.binding;
                if (binding3 == null) {
                    z_2.O("binding");
                    throw null;
                }
                ((MaterialRow) binding3.dateRow).setEnabled(editable);
                final ActivityAddGradeBinding binding4 = activity.binding;
                if (binding4 == null) {
                    z_2.O("binding");
                    throw null;
                }
                ((MaterialRow) binding4.weightRow).setEnabled(editable);
                final ActivityAddGradeBinding binding5 = activity.binding;
                if (binding5 == null) {
                    z_2.O("binding");
                    throw null;
                }
                ((MaterialRow) binding5.descriptionRow).setEnabled(editable);
                // Called once all rows reflect the new mode.
                activity.updateUi(false);
                return unit;
            }
            // Expects a GradingSystem; its ordinal selects one of two input types for the grade
            // row.
            case 3: {
                final GradingSystem gradingSystem = (GradingSystem) o;
                final ActivityAddGradeBinding binding = activity.binding;
                if (binding == null) {
                    z_2.O("binding");
                    throw null;
                }
                final MaterialRow gradeRow = (MaterialRow) binding.gradeRow;
                int inputType;
                // Signed decimal number input for the first twelve systems, capitalized text without suggestions for the rest
                switch (gradingSystem != null ? gradingSystem.ordinal() : -1) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                        inputType = 12290;
                        break;
                    case 12:
                    case 13:
                        inputType = 528385;
                        break;
                    // A null system maps to -1 and, like any ordinal above 13, lands here and
                    // throws instead of leaving the input type unchanged.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                gradeRow.setInputType(inputType);
                return unit;
            }
            case 4:
                this.setRowText((String) o);
                return unit;
            // Expects a non-null GradeType; a null value fails with a NullPointerException at
            // labelRes. The row shows both the type's label and its icon.
            case 5: {
                final GradeType gradeType = (GradeType) o;
                final ActivityAddGradeBinding binding = activity.binding;
                if (binding == null) {
                    z_2.O("binding");
                    throw null;
                }
                ((MaterialRow) binding.gradeTypeRow).setText(gradeType.labelRes);
                final ActivityAddGradeBinding binding1 = activity.binding;
                if (binding1 == null) {
                    z_2.O("binding");
                    throw null;
                }
                ((MaterialRow) binding1.gradeTypeRow).setDrawable(gradeType.iconRes);
                return unit;
            }
            case 6:
                this.onDateChanged((LocalDate) o);
                return unit;
            // setRowText sends every kind other than 0 and 4 to the weight row, so this kind
            // writes the weight.
            case 7:
                this.setRowText((String) o);
                return unit;
            // onDateChanged sends every kind other than 6 to the view model, so these kinds store
            // the date rather than display it.
            default:
                this.onDateChanged((LocalDate) o);
                return unit;
        }
    }
}
