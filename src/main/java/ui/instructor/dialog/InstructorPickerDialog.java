package ui.instructor.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valmevel.torlatix.R;

import java.util.Collections;
import java.util.List;

import app.instructors.InstructorsViewModel;

/**
 * Dialog for picking an instructor from the app's instructor list. "__arg_can_add" puts the
 * add row first and gives each row a More button (details, edit). The pick goes to the host
 * activity through InstructorPickerCallback.
 */
public final class InstructorPickerDialog extends DialogFragment {
    public static final int $r8$clinit = 0;
    private static final String ARG_SELECTED_INSTRUCTOR_ID = "__arg_selected_instructor_id";
    private static final String ARG_CAN_ADD = "__arg_can_add";

    /** A picker that may add instructors; selectedUuid names the current one, or is null. */
    public static InstructorPickerDialog newInstance(@Nullable String selectedUuid) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_SELECTED_INSTRUCTOR_ID, selectedUuid);
        arguments.putBoolean(ARG_CAN_ADD, true);
        InstructorPickerDialog dialog = new InstructorPickerDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        InstructorsViewModel viewModel = new ViewModelProvider(this).get(InstructorsViewModel.class);
        LiveData<List> instructors = (LiveData<List>) viewModel.instructors.getValue();

        InstructorListAdapter adapter = new InstructorListAdapter();
        List current = instructors.getValue();
        adapter.instructors = current != null ? current : Collections.emptyList();
        Bundle arguments = getArguments();
        adapter.showAddItem = arguments != null && arguments.getBoolean(ARG_CAN_ADD);
        adapter.listener = new InstructorDialogListener(this);

        // Rows handle their own taps, so the list gets no click listener.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(getString(R.string.action_selectInstructor).replace("\u2026", ""))
                .setNegativeButton(R.string.action_cancel, null)
                .setAdapter(adapter, null);

        // The dialog is the lifecycle owner, so updates stop once it is gone.
        instructors.observe(this, list -> {
            adapter.instructors = list != null ? list : Collections.emptyList();
            adapter.notifyDataSetChanged();
        });
        return builder.create();
    }

    /**
     * Closes the picker. allowStateLoss closes it even after the host saved its state; a close
     * that comes from the dialog's own dismissal has nothing left to do.
     */
    public final void close(boolean allowStateLoss, boolean fromOnDismiss) {
        if (fromOnDismiss) {
            return;
        }
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
