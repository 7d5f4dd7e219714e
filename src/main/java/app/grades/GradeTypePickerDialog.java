/*
 * Dialog fragment that offers every GradeType entry in a picker, with a cancel button. The entries
 * are copied into one array, and that same array backs both the adapter and the click handler, so
 * a clicked position maps to the entry shown there.
 */
package app.grades;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.valmevel.torlatix.R;

import app.assignments.DialogClickHandler;

import attendance.PickerAdapter;

import app.torlatix.models.GradeType;

public final class GradeTypePickerDialog extends DialogFragment
{
    public static final int defaultValue;
    
    static {
        defaultValue = 0;
    }
    
    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        final kotlin.enums.EnumEntries values = GradeType.ENTRIES;
        final GradeType[] array = new GradeType[0];
        // The empty typed array makes the copy a GradeType[] rather than an Object[].
        final GradeType[] array2 = (GradeType[]) kotlin.jvm.internal.CollectionToArray.toArray(values, array);
        final PickerAdapter adapter = new PickerAdapter(array2);
        final o7.b_2 alertDialogBuilder = new o7.b_2(this.requireActivity());
        final String string = this.getString(R.string.action_pickGradeType);
        alertDialogBuilder.v(zf.p_2.t0(string, "\u2026", ""));
        alertDialogBuilder.p(R.string.action_cancel, null);
        alertDialogBuilder.l(adapter, new DialogClickHandler(15, array2, this));
        return alertDialogBuilder.d();
    }
}
