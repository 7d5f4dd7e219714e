/*
 * Shows the date options held in the fragment arguments as a titled list dialog and forwards a tap
 * to ItemClickListener.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import o7.AlertDialogBuilder;
import androidx.appcompat.app.AlertDialog;
import app.text.StringFunctions;

import com.valmevel.torlatix.R;

public final class ItemPickerDialog extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        // Without an "__arg_title" argument, the pick-date string is used as the title.
        @StringRes final int titleResId =
                requireArguments().getInt("__arg_title", R.string.action_pickDate);
        final DateOptionsAdapter adapter =
                new DateOptionsAdapter(requireArguments());
        final FragmentActivity activity = requireActivity();
        final AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        // Format title
        var title = getString(titleResId);
        // Any ellipsis character is removed from the title text.
        title = StringFunctions.replace(title, "\u2026", "");
        builder.setTitle(title);
        builder.setNegativeButton(R.string.action_cancel, null);
        builder.setAdapter(adapter, null);
        AlertDialog dialog = builder.create();
        // The list exists only after create(). Because the builder got no click listener, taps
        // reach only ItemClickListener, which dismisses the dialog itself.
        dialog.getListView().setOnItemClickListener(new ItemClickListener(this, adapter));

        return dialog;
    }
}
