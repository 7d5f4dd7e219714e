/*
 * Shows a list of ItemPickerDialogElement entries in an alert dialog, optionally with one entry
 * marked as selected. newInstance stores the title, the elements and the selected id in the
 * arguments. onCreateDialog reads them back, feeds them to a PickItemAdapter and routes list
 * clicks to a DialogClickHandler bound to this fragment and the adapter.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import o7.AlertDialogBuilder;
import app.assignments.DialogClickHandler;
import app.bundles.BundleHelper;

import com.valmevel.torlatix.R;

import java.util.Arrays;

public final class ElementPickerDialog extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;

    /**
     * A picker listing elements under titleResId (no title when null), with the element whose id
     * is selectedId checked. The pick goes to the ElementIdListener parent fragment or activity.
     */
    public static ElementPickerDialog newInstance(@Nullable Integer titleResId, ItemPickerDialogElement[] elements, long selectedId) {
        Bundle args = new Bundle();
        if (titleResId != null) {
            args.putInt("__arg_title_res_id", titleResId);
        }
        args.putParcelableArray("__arg_elements", elements);
        args.putLong("__arg_selected_id", selectedId);
        ElementPickerDialog dialog = new ElementPickerDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // -1 marks an absent title, so a missing key becomes a null titleResId and no title is
        // set.
        Integer title = args.getInt("__arg_title_res_id", -1);
        Integer titleResId = title == -1 ? null : title;
        // From API 34 the typed lookup is used. Below that, the untyped array is read and copied.
        ItemPickerDialogElement[] elements;
        if (Build.VERSION.SDK_INT >= 34) {
            elements = (ItemPickerDialogElement[]) BundleHelper.getParcelableArray(args, "__arg_elements", ItemPickerDialogElement.class);
        } else {
            Parcelable[] raw = args.getParcelableArray("__arg_elements");
            // Copying to the element array type is needed because, after the Bundle has been
            // restored from a parcel, the stored array can be a plain Parcelable[] that cannot be
            // cast directly.
            elements = raw == null ? null : Arrays.copyOf(raw, raw.length, ItemPickerDialogElement[].class);
        }
        // Missing elements give an empty list rather than null.
        if (elements == null) elements = new ItemPickerDialogElement[0];
        // -1 stands for no selection and becomes null for the adapter.
        Long selectedId = args.getLong("__arg_selected_id", -1L);
        if (selectedId == -1L) selectedId = null;

        PickItemAdapter adapter = new PickItemAdapter(elements, selectedId);
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        builder.setNegativeButton(R.string.action_close, null);
        builder.setAdapter(adapter, new DialogClickHandler(10, this, adapter));
        if (titleResId != null) {
            builder.setTitle(titleResId);
        }
        return builder.create();
    }
}
