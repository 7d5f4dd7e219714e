/*
 * Shows a dialog where the user picks one reminder time from a fixed list, then reports the choice
 * to a listener. onCreateDialog reads the optional "_arg__time" argument and the
 * "_arg__can_delete" flag, and chooses an add or edit title. It wires the set, cancel and optional
 * delete buttons to NotificationDialogClickListener instances and inflates the binding that holds
 * the NumberPicker. onCreateView hands back that binding's root, and onViewCreated fills the
 * picker with formatted labels and preselects the stored time. The listener is looked up at click
 * time: the parent fragment first, then the hosting activity.
 */
package app.preferences.support;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valmevel.torlatix.R;

import app.core.SharedUtils;
import app.databinding.FragmentSemesterBinding;
import o7.AlertDialogBuilder;
import app.runtime.ArrayUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class NotificationTimeDialogFragment extends DialogFragment {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Assigned in onCreateDialog; onCreateView, onViewCreated and the set button all read it, and
     * they throw an uninitialized-property exception while it is still null.
     */
    public FragmentSemesterBinding binding;
    /**
     * The 22 selectable reminder values: steps of 5 from 0 to 60, then steps of 60 from 120 to
     * 600. The picker shows one label per entry, and its index maps straight back into this array.
     */
    public final Long[] reminderOffsets = {0L, 5L, 10L, 15L, 20L, 25L, 30L, 35L, 40L, 45L, 50L, 55L, 60L, 120L, 180L, 240L, 300L, 360L, 420L, 480L, 540L, 600L};

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int titleRes;
        Bundle requireArguments = requireArguments();
        Intrinsics.checkNotNullExpressionValue(requireArguments, "requireArguments(...)");
        // containsKey is needed because getLong alone cannot tell a missing key from a stored 0; a
        // missing key gives null, which marks the dialog as adding a new reminder.
        Long time = requireArguments.containsKey("_arg__time") ? Long.valueOf(requireArguments.getLong("_arg__time")) : null;
        // A missing flag defaults to false, which means no delete button.
        boolean canDelete = requireArguments.getBoolean("_arg__can_delete", false);
        if (time == null) {
            titleRes = R.string.action_addNotification;
        } else {
            titleRes = R.string.action_editNotification;
        }
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(requireActivity());
        alertDialogBuilder.setTitle(titleRes);
        alertDialogBuilder.setPositiveButton(R.string.action_set, new NotificationDialogClickListener(this, time, 0));
        // With a null listener, cancel only dismisses the dialog.
        alertDialogBuilder.setNegativeButton(R.string.action_cancel, null);
        // Delete is offered only for an existing time and only when the caller allowed it, which
        // also keeps the delete listener from ever holding a null time.
        if (time != null && canDelete) {
            alertDialogBuilder.setNeutralButton(R.string.action_delete, new NotificationDialogClickListener(this, time, 1));
        }
        FragmentSemesterBinding fragmentSemesterBinding = FragmentSemesterBinding.inflate(requireActivity().getLayoutInflater());
        this.binding = fragmentSemesterBinding;
        // onCreateView later returns this same root view.
        alertDialogBuilder.setView((ConstraintLayout) fragmentSemesterBinding.root);
        return alertDialogBuilder.create();
    }

    /**
     * Returns the parent fragment if it implements NotificationListener, otherwise the activity if
     * it does, otherwise null; every caller does nothing on null. A listening parent fragment wins
     * even when the activity also listens.
     */
    public final NotificationListener getListener() {
        NotificationListener notificationListener;
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof NotificationListener) {
            notificationListener = (NotificationListener) parentFragment;
        } else {
            notificationListener = null;
        }
        if (notificationListener == null) {
            FragmentActivity activity = getActivity();
            return activity instanceof NotificationListener ? (NotificationListener) activity : null;
        }
        return notificationListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentSemesterBinding fragmentSemesterBinding = this.binding;
        if (fragmentSemesterBinding != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) fragmentSemesterBinding.root;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
            return constraintLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle requireArguments = requireArguments();
        Intrinsics.checkNotNullExpressionValue(requireArguments, "requireArguments(...)");
        FragmentSemesterBinding fragmentSemesterBinding = this.binding;
        // Minimum 0 and maximum length-1, here 0 to 21, keep every picker value a valid index into
        // reminderOffsets for the set button.
        if (fragmentSemesterBinding != null) {
            ((NumberPicker) fragmentSemesterBinding.numberPicker).setMinValue(0);
            FragmentSemesterBinding fragmentSemesterBinding2 = this.binding;
            if (fragmentSemesterBinding2 != null) {
                ((NumberPicker) fragmentSemesterBinding2.numberPicker).setMaxValue(this.reminderOffsets.length - 1);
                // Preselects the position ArrayUtils.indexOf reports for the stored time; with no
                // time argument getLong returns 0L, the first entry.
                FragmentSemesterBinding fragmentSemesterBinding3 = this.binding;
                if (fragmentSemesterBinding3 != null) {
                    ((NumberPicker) fragmentSemesterBinding3.numberPicker).setValue(ArrayUtils.indexOf(requireArguments.getLong("_arg__time", 0L), this.reminderOffsets));
                    FragmentSemesterBinding fragmentSemesterBinding4 = this.binding;
                    if (fragmentSemesterBinding4 != null) {
                        NumberPicker numberPicker = (NumberPicker) fragmentSemesterBinding4.numberPicker;
                        Long[] offsets = this.reminderOffsets;
                        // Builds one label per offset in array order with
                        // SharedUtils.formatReminderTime, so label i describes reminderOffsets[i]
                        // and the list holds exactly the maxValue-minValue+1 entries that
                        // setDisplayedValues needs.
                        ArrayList arrayList = new ArrayList(offsets.length);
                        for (Long offset : offsets) {
                            arrayList.add(SharedUtils.formatReminderTime(offset.longValue()));
                        }
                        numberPicker.setDisplayedValues((String[]) arrayList.toArray(new String[0]));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
