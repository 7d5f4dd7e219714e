/*
 * Shows every AttendanceCategory as a list to pick from under the pickCategory title. Cancel
 * closes the dialog and a tap goes to a DialogClickHandler.
 */
package attendance;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.assignments.DialogClickHandler;
import app.torlatix.models.AttendanceCategory;
import com.valmevel.torlatix.R;

public final class CategoryPickerDialog extends DialogFragment {

  public static final int INITIAL_INDEX = 0;

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    var options = AttendanceCategory.getEntries();
    var categories = (AttendanceCategory[]) kotlin.jvm.internal.CollectionToArray.toArray(options, new AttendanceCategory[0]);
    var adapter = new PickerAdapter(categories);
    var builder = new o7.b_2(requireActivity());
    var  title = getString(R.string.action_pickCategory);

    builder.v(zf.p_2.t0(title, "\u2026", ""));
    builder.p(R.string.action_cancel, null);
    // The adapter and the handler share one array, which keeps list positions and categories in
    // the same order.
    builder.l(adapter, new DialogClickHandler(3, categories, this));
    return builder.d();
  }
}
