/*
 * Lets the user pick one of the font families from SharedUtils in a list dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import o7.AlertDialogBuilder;
import app.assignments.DialogClickHandler;
import app.core.SharedUtils;
import app.widget.FontOption;

import attendance.PickerAdapter;

import com.valmevel.torlatix.R;

public final class FontDialog extends DialogFragment {
    public PickerAdapter adapter;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        FontOption[] options = SharedUtils.getFontFamilies();
        adapter = new PickerAdapter(options);
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        builder.setTitle(R.string.title_font);
        // Cancel has no listener and only closes the dialog.
        builder.setNegativeButton(R.string.action_cancel, null);
        // The handler gets the same options array that the adapter lists, so a clicked position
        // indexes the matching FontOption.
        builder.setAdapter(adapter, new DialogClickHandler(9, options, this));
        return builder.create();
    }
}
