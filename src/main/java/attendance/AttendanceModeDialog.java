/*
 * Shows every AttendanceMode as a list to pick from, titled by the _arg__title argument that
 * AttendanceFragment sets before showing it.
 */
package attendance;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.valmevel.torlatix.R;

import app.assignments.DialogClickHandler;
import app.torlatix.models.AttendanceMode;

public final class AttendanceModeDialog extends DialogFragment {

  public static final int INITIAL_INDEX = 0;

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    var modes = AttendanceMode.getEntries();
    var modeArray = (AttendanceMode[]) kotlin.jvm.internal.CollectionToArray.toArray(modes, new AttendanceMode[0]);
    PickerAdapter   adapter = new PickerAdapter(modeArray);
    var  title = requireArguments().getInt("_arg__title");
    var   builder = new o7.b_2(requireActivity());
    builder.w(title);
    builder.p(R.string.action_cancel, null);
    // The same array backs both the list and the handler, so both see the modes in one order.
    builder.l(adapter, new DialogClickHandler(5, modeArray, this));
    return builder.d();
  }
}
