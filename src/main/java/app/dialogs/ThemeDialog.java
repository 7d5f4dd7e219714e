/*
 * Lists every Theme entry in a dialog and passes a tap to a DialogClickHandler together with the
 * same entries.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import o7.AlertDialogBuilder;
import app.assignments.DialogClickHandler;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.CollectionToArray;
import app.widget.Theme;

import attendance.PickerAdapter;

import com.valmevel.torlatix.R;

public final class ThemeDialog extends DialogFragment {
    public PickerAdapter adapter;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        EnumEntries options = Theme.ENTRIES;

        // The entries become an array once, and that single array feeds both the adapter and the
        // click handler, so a clicked position indexes the same Theme in both.
        Theme[] optionArray = (Theme[]) CollectionToArray.toArray(options, new Theme[0]);
        adapter = new PickerAdapter(optionArray);
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        builder.setTitle(R.string.title_theme);
        builder.setNegativeButton(R.string.action_cancel, null);
        builder.setAdapter(adapter, new DialogClickHandler(12, optionArray, this));
        return builder.create();
    }
}
