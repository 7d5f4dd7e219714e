/*
 * Implements one dialog button handler whose action is chosen by the integer kind given at
 * construction, with target cast to the type that branch expects. Several branches find a callback
 * by checking the dialog fragment's parent fragment first and then its host activity for a
 * listener interface. They forward the dialog's input to it: a picked number, entered text, a
 * password or a newly created semester. Other branches start an activity, set a view-model
 * LiveData value, launch a coroutine in a view model's scope, or delete a subject. Because the
 * cast depends on kind, a target whose type does not match its kind throws ClassCastException when
 * the button is pressed.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Parcelable;
import android.text.Editable;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valmevel.torlatix.ui.MainActivity;
import com.valmevel.torlatix.ui.grades.AddGradeActivity;
import com.valmevel.torlatix.ui.holidays.AddHolidayActivity;
import com.valmevel.torlatix.ui.profile.ProfileActivity;
import com.valmevel.torlatix.ui.purchase.PurchaseActivity;
import com.valmevel.torlatix.ui.subjects.more.AddSubjectActivity;
import com.valmevel.torlatix.ui.subjects.more.ViewSubjectActivity;

import java.util.Objects;

import java.time.LocalDate;
import java.time.LocalDateTime;

import account.DeleteAccountCoroutine;
import account.DeleteAccountDialog;
import account.DeleteAccountListener;
import account.ProfileViewModel;
import app.billing.purchase.PremiumViewModel;
import app.billing.purchase.PurchaseRestoreJob;
import app.common.Extensions;
import async.CoroutineLauncher;
import app.dialogs.AddSubjectListener;
import app.dialogs.AvatarPickerDialog;
import app.dialogs.ConfirmDialogListener;
import app.dialogs.NumberPickListener;
import app.dialogs.NumberPickerDialogFragment;
import app.dialogs.PremiumDialog;
import app.dialogs.ColorPickerDialog;
import app.dialogs.PollDialogFragment;
import app.dialogs.TextInputListener;
import app.grades.ui.RecentGradesDialogFragment;
import app.layouts.ItemSemesterBinding;
import databinding.FragmentSemesterBinding;
import kotlin.jvm.internal.Ref;
import app.torlatix.models.HolidayType;
import app.torlatix.models.Semester;
import app.torlatix.models.Subject;
import app.semester.form.AddSemesterDialogFragment;
import semester.SemesterFormListener;
import app.tasks.ProfileCallback;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    // Selects which dialog action this listener performs.
    public final int kind;
    /**
     * The object the action works on; its runtime type must match what the branch for kind casts
     * it to, for example a MainActivity for kind 0 or a Ref.IntRef for kind 1.
     */
    public final Object target;

    /**
     * Stores both values unchanged; nothing is checked until onClick casts target.
     */
    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the branch for kind; i is the button or item index passed by the dialog, and only kinds
     * 1 and 7 read it.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        Object obj = target;

        // Declared before the switch because kind 4 may fill it from either the parent fragment or
        // the host activity.
        NumberPickListener numberPickListener = null;

        switch (this.kind) {

            case 0:

                MainActivity mainActivity = (MainActivity) obj;
                boolean flag = MainActivity.needsRecreate;
                // Sets the settings LiveData of the main view model to the semesters screen.
                mainActivity.getViewModel().getSettingsLive().setValue(DrawerScreen.SEMESTERS);
                break;

            case 1:

                Ref.IntRef checkedItem = (Ref.IntRef) obj;
                // Writing into the shared IntRef lets whoever holds the same reference read the
                // chosen index after the dialog closes.
                checkedItem.element = i;
                break;

            case 2:

                AvatarPickerDialog confirmDialogFragment = (AvatarPickerDialog) obj;
                int confirmFlags = AvatarPickerDialog.DEFAULT_VALUE;

                FragmentActivity confirmActivity = confirmDialogFragment.getActivity();

                ConfirmDialogListener confirmListener = null;
                // The confirm callback is delivered only when the host activity implements
                // ConfirmDialogListener; otherwise the click has no effect.
                if (confirmActivity instanceof ConfirmDialogListener) {
                    confirmListener = (ConfirmDialogListener) confirmActivity;
                }

                if (confirmListener != null) {
                    confirmListener.onConfirmed();
                }
                break;

            case 3:

                ColorPickerDialog subjectDialogFragment = (ColorPickerDialog) obj;
                int subjectDialogFlags = ColorPickerDialog.DEFAULT_VALUE;

                FragmentActivity subjectDialogActivity = subjectDialogFragment.getActivity();

                AddSubjectListener addSubjectListener = null;
                if (subjectDialogActivity instanceof AddSubjectListener) {
                    addSubjectListener = (AddSubjectListener) subjectDialogActivity;
                }

                // The confirmed callback is invoked on the concrete AddSubjectActivity, so the
                // host must be that class and not just any AddSubjectListener.
                if (addSubjectListener != null) {
                    ((AddSubjectActivity) addSubjectListener).onSubjectDialogConfirmed();
                }
                break;

            case 4:

                NumberPickerDialogFragment pickerDialogFragment = (NumberPickerDialogFragment) obj;
                int noArg = NumberPickerDialogFragment.NO_ARG;

                FragmentSemesterBinding pickerBinding = pickerDialogFragment.binding;
                // Reads the value currently selected in the NumberPicker of the dialog's binding.
                int value = ((NumberPicker) pickerBinding.numberPicker).getValue();

                Fragment parentFragment = pickerDialogFragment.getParentFragment();

                // Lookup prefers the parent fragment and falls back to the host activity, so a
                // dialog shown from a child fragment reports to that fragment.
                if (parentFragment instanceof NumberPickListener) {
                    numberPickListener = (NumberPickListener) parentFragment;
                }

                if (numberPickListener == null) {

                    FragmentActivity activity = pickerDialogFragment.getActivity();

                    if (activity instanceof NumberPickListener) {
                        numberPickListener = (NumberPickListener) activity;
                    }
                }

                Object obj2 = numberPickListener;
                if (obj2 != null) {

                    NumberPickListener numberPickListener2 = (NumberPickListener) obj2;
                    // The fragment tag tells the listener which picker answered; a dialog shown
                    // without a tag reports an empty string instead of null.
                    String string = pickerDialogFragment.getTag();
                    if (string == null) {
                        string = "";
                    }

                    numberPickListener2.onNumberPick(string, value);
                }

                break;

            case 5:

                PollDialogFragment textInputDialogFragment = (PollDialogFragment) obj;
                int textInputFlags = PollDialogFragment.defaultValue;
                // The poll is marked answered whether or not a listener is found below.
                textInputDialogFragment.answered = true;

                FragmentActivity textInputActivity = textInputDialogFragment.getActivity();

                TextInputListener textInputListener = null;
                if (textInputActivity instanceof TextInputListener) {
                    textInputListener = (TextInputListener) textInputActivity;
                }

                if (textInputListener != null) {
                    ItemSemesterBinding inputBinding = textInputDialogFragment.binding;
                    Editable text = ((EditText) inputBinding.control).getText();
                    // A null Editable is reported as an empty string, so the listener never
                    // receives null.
                    textInputListener.onTextEntered(text != null ? text.toString() : "");
                }
                break;

            case 6:

                PremiumDialog premiumDialog = (PremiumDialog) obj;
                int premiumFlags = PremiumDialog.FLAGS;

                // requireContext throws if the dialog is no longer attached, so this branch relies
                // on the fragment still being attached when the button fires.
                Context context = premiumDialog.requireContext();
                premiumDialog.startActivity(new Intent(context, PurchaseActivity.class));
                break;

            case 7:

                AddHolidayActivity addHolidayActivity = (AddHolidayActivity) obj;
                int holidayFlags = AddHolidayActivity.FLAGS;

                // Index 0 stores ANNUAL and every other index stores ONCE; for example choosing
                // the second entry (i = 1) stores ONCE.
                addHolidayActivity.getViewModel().typeLiveData.setValue(i == 0 ? HolidayType.ANNUAL : HolidayType.ONCE);
                dialogInterface.dismiss();
                break;

            case 8:

                DeleteAccountDialog deleteAccountDialog = (DeleteAccountDialog) obj;
                int deleteFlags = DeleteAccountDialog.FLAGS;

                com.valmevel.torlatix.databinding.FragmentSemesterBinding deleteBinding = deleteAccountDialog.binding;
                // The binding must still exist; if the dialog's view is gone this fails here,
                // before the password is read.
                Objects.requireNonNull(deleteBinding);
                String password = ((EditText) deleteBinding.txtText).getText().toString();

                Fragment deleteParent = deleteAccountDialog.getParentFragment();

                DeleteAccountListener deleteAccountListener = null;
                if (deleteParent instanceof DeleteAccountListener) {
                    deleteAccountListener = (DeleteAccountListener) deleteParent;
                }

                if (deleteAccountListener == null) {

                    FragmentActivity deleteActivity = deleteAccountDialog.getActivity();

                    if (deleteActivity instanceof DeleteAccountListener) {
                        deleteAccountListener = (DeleteAccountListener) deleteActivity;
                    }
                }

                if (deleteAccountListener != null) {
                    // The listener found must be a ProfileActivity, whose view model runs the
                    // deletion.
                    ProfileActivity profileActivity = (ProfileActivity) deleteAccountListener;
                    ProfileViewModel profileViewModel = profileActivity.getViewModel();
                    ProfileCallback profileCallback = new ProfileCallback(profileActivity, 4);
                    // Status is reset to null before the deletion coroutine starts, so a result
                    // left from an earlier attempt is not still set.
                    profileViewModel.status.setValue(null);
                    // Launches DeleteAccountCoroutine with the typed password in the scope
                    // obtained for the profile view model, together with a ProfileCallback bound
                    // to the activity.
                    CoroutineLauncher.launch(Extensions.viewModelScope(profileViewModel), null,
                            new DeleteAccountCoroutine(profileViewModel, password, profileCallback, null), 3);
                }
                break;

            case 9:

                PurchaseActivity purchaseActivity = (PurchaseActivity) obj;
                int purchaseFlags = PurchaseActivity.FLAGS;

                PremiumViewModel premiumViewModel = purchaseActivity.getViewModel();
                // Starts PurchaseRestoreJob for the premium view model in that view model's scope.
                CoroutineLauncher.launch(Extensions.viewModelScope(premiumViewModel), null,
                        new PurchaseRestoreJob(premiumViewModel, true, null), 3);
                break;

            case 10:

                AddSemesterDialogFragment semesterFragment = (AddSemesterDialogFragment) obj;
                int semesterFlags = AddSemesterDialogFragment.FLAGS;

                // seasonLabel holds a MutableLiveData whose own value is the name; both levels are
                // unwrapped and the name must be non-null.
                Object nameValue = ((androidx.lifecycle.MutableLiveData) semesterFragment.getViewModel().seasonLabel.getValue()).getValue();
                Objects.requireNonNull(nameValue);
                String semesterName = (String) nameValue;

                LocalDate startDate = LocalDate.now();
                // The new semester starts today and ends three months later; plusMonths keeps the
                // day of month and clamps it to the last day when the target month is shorter.
                LocalDate endDate = startDate.plusMonths(3L);
                LocalDateTime createdAt = LocalDateTime.now();

                Semester semester = new Semester(null, semesterName, startDate, endDate, true, createdAt);
                // If insert returns a semester, that object replaces the local one; on null the
                // locally built instance is still passed on.
                Semester insertedSemester = Extensions.insert(semester);
                if (insertedSemester != null) {
                    semester = insertedSemester;
                }

                BaseBundle arguments = semesterFragment.requireArguments();
                // requireArguments throws when the fragment has no arguments, and getInt yields 0
                // when this key was never set.
                int continueWith = arguments.getInt("__arg_continue_with");

                Fragment semesterParent = semesterFragment.getParentFragment();

                SemesterFormListener semesterListener = null;
                if (semesterParent instanceof SemesterFormListener) {
                    semesterListener = (SemesterFormListener) semesterParent;
                }

                if (semesterListener == null) {

                    FragmentActivity semesterActivity = semesterFragment.getActivity();

                    if (semesterActivity instanceof SemesterFormListener) {
                        semesterListener = (SemesterFormListener) semesterActivity;
                    }
                }

                // The listener must be a MainActivity, which receives the semester and the
                // continue-with code.
                if (semesterListener != null) {
                    ((MainActivity) semesterListener).onSemesterPicked(semester, continueWith);
                }
                break;

            case 11:

                RecentGradesDialogFragment gradesFragment = (RecentGradesDialogFragment) obj;
                int gradesFlags = RecentGradesDialogFragment.FLAGS;

                FragmentActivity gradesActivity = gradesFragment.getActivity();
                // AddGradeActivity starts only while the fragment is attached; otherwise the click
                // is ignored.
                if (gradesActivity != null) {
                    // The view model's current searchText value is sent as a Parcelable under the
                    // subject extra, and today's date under the date extra.
                    gradesFragment.startActivity(new Intent(gradesActivity, AddGradeActivity.class)
                            .putExtra("_arg__subject", (Parcelable) gradesFragment.getViewModel().searchText.getValue())
                            .putExtra("_arg__date", LocalDate.now()));
                }
                break;

            default:

                // Every kind not matched above lands here, so any value outside 0 to 11 is treated
                // as deleting the subject shown by a ViewSubjectActivity.
                ViewSubjectActivity viewSubjectActivity = (ViewSubjectActivity) obj;
                int viewSubjectFlags = ViewSubjectActivity.FLAGS;

                Subject subject = (Subject) viewSubjectActivity.getViewModel().subject.getValue();
                // finish runs even when no subject is loaded, so the screen closes in either case.
                if (subject != null) {
                    Extensions.delete(subject);
                }
                viewSubjectActivity.finish();
                break;
        }
    }
}
