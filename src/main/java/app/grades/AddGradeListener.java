/*
 * An edit-row listener for the add-grade screen; its kind code decides which of the watcher hooks
 * do anything. For kind 0, kind 5 and kinds above 5, onEdited copies the row text into the view
 * model's title, value (weight) or notes LiveData. onEditCleared explains weights for kind 5, and
 * isEditing picks the custom option for kind 3. onEditEnd opens the subject, grade-type or date
 * picker for kinds 1 to 3 and the invalid-grade dialog for kind 4.
 */
package app.grades;

import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.dialogs.ClassTypeOption;
import app.dialogs.ConfirmDialogBuilder;
import app.performance.DialogFactory;
import app.torlatix.models.Event;
import app.torlatix.models.Subject;
import app.ui.EditMode;
import app.util.AppUtils;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.grades.AddGradeActivity;
import com.valmevel.torlatix.ui.subjects.more.ViewSubjectActivity;

import hf.z_2;

import java.time.LocalDate;

import java.text.NumberFormat;

import ui.calendar.EditTextWatcher;

public final class AddGradeListener
        implements EditTextWatcher {
    public final int kind;
    public final AddGradeActivity activity;

    public AddGradeListener(final AddGradeActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onEditStart() {
    }

    /**
     * LiveData is updated only when the text differs from its current value. A value that was just
     * written into the row from that LiveData is therefore not posted again.
     */
    @Override
    public final void onEdited(final Editable editable) {
        final AddGradeActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                final String text = String.valueOf(editable);
                if (!z_2.g(text, activity.getViewModel().titleData.getValue())) {
                    activity.getViewModel().titleData.setValue(String.valueOf(editable));
                }
                return;
            }
            // Kinds 1 to 4 are click rows whose text is set from the view model, so their edits
            // are not copied back.
            case 1:
            case 2:
            case 3:
            case 4:
                break;
            case 5: {
                final String text = String.valueOf(editable);
                if (z_2.g(text, activity.getViewModel().valueData.getValue())) {
                    break;
                }
                activity.getViewModel().valueData.setValue(String.valueOf(editable));
                break;
            }
            default: {
                final String text = String.valueOf(editable);
                if (!z_2.g(text, activity.getViewModel().notesData.getValue())) {
                    activity.getViewModel().notesData.setValue(String.valueOf(editable));
                }
                return;
            }
        }
    }

    /**
     * Only kind 5, the weight row, reacts. It shows an explanatory dialog whose message is filled
     * with 0, 100 and the locale's renderings of 0.6 and 0.4 as percentages, for example "60%" and
     * "40%" in English.
     */
    @Override
    public final void onEditCleared() {
        switch (this.kind) {
            case 5: {
                final NumberFormat percentInstance = NumberFormat.getPercentInstance();
                final Object[] array = {0, 100, percentInstance.format(0.6), percentInstance.format(0.4)};
                final AddGradeActivity activity = this.activity;
                final String string = activity.getString(R.string.msg_gradeWeight, array);
                z_2.o(string, "getString(...)");
                // The same tag is given to the builder and to show, so both refer to one dialog.
                final ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder("_dialog__grade_weight");
                confirmDialogBuilder.titleResId = R.string.title_gradeWeight;
                confirmDialogBuilder.message = string;
                confirmDialogBuilder.messageResId = null;
                confirmDialogBuilder.positiveButtonResId = R.string.action_understand;
                final FragmentManager fragmentManager = activity.C.a();
                z_2.o(fragmentManager, "getSupportFragmentManager(...)");
                confirmDialogBuilder.build().show(fragmentManager, "_dialog__grade_weight");
                return;
            }
            default:
                return;
        }
    }

    /**
     * Only kind 3 reacts: it hides the keyboard, reports ClassTypeOption.CUSTOM to the activity as
     * the picked item and returns true. Every other kind returns false and does nothing.
     */
    @Override
    public final boolean isEditing() {
        switch (this.kind) {
            case 3: {
                final AddGradeActivity activity = this.activity;
                AppUtils.hideKeyboard(activity);
                activity.onItemPicked(ClassTypeOption.CUSTOM);
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Opens the action tied to a row. The state check below passes only when the activity is
     * RESUMED, since that is the highest lifecycle state, so a tap that arrives while the activity
     * is paused or stopped opens nothing.
     */
    @Override
    public final void onEditEnd() {
        final Lifecycle.State resumed = Lifecycle.State.RESUMED;
        // These null locals serve as the fallbacks when there is no selected event or no subject.
        final LocalDate date = null;
        final String uuid = null;
        final AddGradeActivity activity = this.activity;
        switch (this.kind) {
            case 1:
                AppUtils.hideKeyboard(activity);
                if (activity.getLifecycle().getCurrentState().compareTo(resumed) >= 0) {
                    // While viewing, the subject row opens that subject's details, and it does
                    // nothing when no subject is set. While adding or editing, it opens the
                    // subject picker, preselected with the current subject's uuid when there is
                    // one.
                    if (activity.getViewModel().modeData.getValue() == EditMode.VIEWING) {
                        if (activity.getViewModel().subjectData.getValue() != null) {
                            final Intent intent = new Intent(activity, ViewSubjectActivity.class)
                                    .putExtra("__arg_subject", (Parcelable) activity.getViewModel().subjectData.getValue());
                            z_2.o(intent, "putExtra(...)");
                            activity.viewSubjectLauncher.launch(intent);
                        }
                    } else {
                        final Subject subject = (Subject) activity.getViewModel().subjectData.getValue();
                        DialogFactory.newSubjectPicker(subject != null ? subject.uuid : uuid)
                                .show(activity.C.a(), "_dialog__subject_picker");
                    }
                }
                return;
            case 2:
                AppUtils.hideKeyboard(activity);
                if (activity.getLifecycle().getCurrentState().compareTo(resumed) >= 0) {
                    new GradeTypePickerDialog().show(activity.C.a(), "_dialog__grade_type_picker");
                }
                return;
            case 3:
                AppUtils.hideKeyboard(activity);
                if (activity.getLifecycle().getCurrentState().compareTo(resumed) >= 0) {
                    final Integer hint = R.string.hint_date;
                    // The picker starts on the date of the event returned by findSelectedSubject,
                    // or with no date when that is null. The setting flag is true only when the
                    // stored value is exactly TRUE, so a null setting counts as false.
                    final Event event = activity.getViewModel().findSelectedSubject();
                    DialogFactory.newDatePicker(hint, event != null ? event.date : date, true, true, true, null,
                            z_2.g(AppUtils.getApplication(activity.getViewModel()).getDatePickerSetting().getValue(), Boolean.TRUE), 768)
                            .show(activity.C.a(), "_dialog__smart_date_picker");
                }
                return;
            // Unlike kinds 1 to 3, this dialog is shown without a keyboard or lifecycle check.
            case 4:
                activity.showDialog("_dialog__invalid_grade");
                return;
            default:
                return;
        }
    }
}
