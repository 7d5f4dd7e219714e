/*
 * Reacts to the picker view model's LiveData values for SemesterPickerFragment, with one instance
 * per observed stream. In mode 0 it receives the loading flag and locks or unlocks the dialog's
 * list, its buttons and cancelling on an outside touch. In any other mode it receives the chosen
 * Semester and hands it, with the continue-with argument, to a listening parent fragment or
 * activity. It then closes the dialog.
 */
package app.semester.form;

import android.app.AlertDialog;
import android.app.Dialog;

import com.valmevel.torlatix.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.torlatix.models.Semester;
import semester.SemesterPickListener;

public final class DialogStateCallback extends Lambda implements Function1 {
    public final int mode;
    public final SemesterPickerFragment fragment;

    public DialogStateCallback(SemesterPickerFragment fragment, int mode) {
        // Arity 1 matches Function1, so invoke receives exactly one LiveData value per change.
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        AlertDialog dlg = null;

        switch (mode) {
            case 0: {
                // The flag is unboxed in the negations below, so a null value would throw; the
                // view model starts it at false, which enables every control when the observer
                // first attaches.
                Boolean loading = (Boolean) p1;
                Dialog current = fragment.getDialog();
                // getDialog returns null before the dialog exists and after it is gone; instanceof
                // is then false and the update is skipped.
                if (current instanceof AlertDialog) {
                    dlg = (AlertDialog) current;
                }
                if (dlg != null) {
                    dlg.getListView().setEnabled(!loading);
                    dlg.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(!loading);
                    dlg.getButton(AlertDialog.BUTTON_NEGATIVE).setEnabled(!loading);
                    dlg.getButton(AlertDialog.BUTTON_NEUTRAL).setEnabled(!loading);
                    dlg.setCanceledOnTouchOutside(!loading);
                }
                break;
            }
            default: {
                Semester semester = (Semester) p1;

                // selectedSemester starts as null and LiveData delivers that value when the
                // observer starts; skipping null keeps the dialog from dismissing itself as soon
                // as it opens.
                if (semester != null) {
                    // requireArguments throws IllegalStateException when no bundle was set; a
                    // missing key reads as 0.
                    int continueWith = fragment.requireArguments().getInt("__arg_continue_with");

                    SemesterPickListener target = null;
                    // A SemesterPickListener parent fragment takes precedence over the activity as
                    // the receiver.
                    if (fragment.getParentFragment() instanceof SemesterPickListener) {
                        target = (SemesterPickListener) fragment.getParentFragment();
                    }
                    if (target == null) {
                        if (fragment.getActivity() instanceof SemesterPickListener) {
                            target = (SemesterPickListener) fragment.getActivity();
                        }
                    }
                    // The receiver is cast to MainActivity, so any SemesterPickListener receiver
                    // must be a MainActivity.
                    if (target != null) {
                        ((MainActivity) target).onSemesterPicked(semester, continueWith);
                    }

                    // Dismissal happens whether or not a receiver was found.
                    fragment.dismiss();
                }
                break;
            }
        }

        // Function1 must return a value, and Unit.INSTANCE is Kotlin's value for no result.
        return Unit.INSTANCE;
    }
}
