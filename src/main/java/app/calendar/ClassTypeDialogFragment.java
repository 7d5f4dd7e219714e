/*
 * Builds a picker dialog listing every ClassType entry. onCreateDialog turns the enum entries into
 * an array and shows it through a PickerAdapter. It passes that same array, along with this
 * fragment, to a DialogClickHandler, so the handler can map a clicked row back to its ClassType.
 */
package app.calendar;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.assignments.DialogClickHandler;
import attendance.PickerAdapter;
import kotlin.jvm.internal.CollectionToArray;
import com.valmevel.torlatix.R;
import o7.AlertDialogBuilder;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;
import app.torlatix.models.ClassType;

public final class ClassTypeDialogFragment extends DialogFragment {
    public static final int NO_SELECTION = 0;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        EnumEntries classTypeEntries = ClassType.entries;
        ClassType[] classTypeArray = (ClassType[]) CollectionToArray.toArray(classTypeEntries, new ClassType[0]);
        PickerAdapter adapter = new PickerAdapter(classTypeArray);
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        String typeTitle = getString(R.string.action_pickClassType);
        Intrinsics.checkNotNullExpressionValue(typeTitle, "getString(...)");
        // Removes every "…" character from the pick-action string, so that string can double as
        // the dialog title.
        builder.setTitle(typeTitle.replace("…", ""));
        // Passing a null listener means Cancel only dismisses the dialog.
        builder.setNegativeButton(R.string.action_cancel, null);
        builder.setAdapter(adapter, new DialogClickHandler(8, classTypeArray, this));
        return builder.create();
    }
}
