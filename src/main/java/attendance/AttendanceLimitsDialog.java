/*
 * Builds a dialog for editing the attendance limit passed in the _arg__limit argument. The
 * inflated view holds two number pickers and a checkbox, which are filled from that limit. The Set
 * button goes to a DialogClickHandler that is given the same limit and this dialog, and Cancel
 * just closes it. The binding is kept in a field.
 */
package attendance;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import app.assignments.DialogClickHandler;
import app.torlatix.models.AttendanceLimit;
import app.util.AppUtils;

public final class AttendanceLimitsDialog extends DialogFragment {

  public static final int INITIAL_VALUE = 0;

  public android.support.v4.media.b_2 binding;

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle arguments = requireArguments();
    hf.z_2.o(arguments, "requireArguments(...)");
    // The argument may be missing, and then the pickers fall back to 10 below.
    AttendanceLimit limit     = (AttendanceLimit) androidx.core.os.BundleCompat.getParcelable(arguments, "_arg__limit", AttendanceLimit.class);
    var  builder   = new o7.b_2(requireActivity());
    builder.v(getString(R.string.action_setLimits));
    builder.p(R.string.action_cancel, null);
    // The handler receives the original limit, which may be null, together with this dialog.
    builder.s(R.string.action_set, new DialogClickHandler(4, limit, this));
    LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
    hf.z_2.o(layoutInflater, "getLayoutInflater(...)");
    View view                = layoutInflater.inflate(R.layout.dialog_attendance_limits, null, false);
    // i is updated before each lookup, so the thrown message names the first missing view; with
    // pickerLate missing, for example, it reports that id.
    var  i                      = R.id.barrier;
    var   barrier                  = b2.e_2.h(view, i);

    if (barrier != null) {
      i = R.id.checkboxDoNotCountExcused;
      var materialCheckBox       = b2.e_2.h(view, i);
      if (materialCheckBox != null) {
        i = R.id.guideline;
        var  guideline        = b2.e_2.h(view, i);
        if (guideline != null) {
          i = R.id.pickerAbsent;
          var       absent       = b2.e_2.h(view, i);
          if (absent != null) {
            i = R.id.pickerLate;
            var      late      = b2.e_2.h(view, i);
            if (late != null) {
              i = R.id.txtAbsent;
              var  absentText  = b2.e_2.h(view, i);
              if (absentText != null) {
                i = R.id.txtLate;
                var  lateText   = b2.e_2.h(view, i);
                if (lateText != null) {
                  binding = new android.support.v4.media.b_2((ConstraintLayout) view, (Barrier) barrier, (MaterialCheckBox) materialCheckBox, (Guideline) guideline, (NumberPicker) absent, (NumberPicker) late, (MaterialTextView) absentText, (MaterialTextView) lateText, 9);
                  // Both pickers allow 1 to 55. When a limit was given, the first picker takes
                  // absentLimit, the second takes lateLimit and the checkbox follows
                  // doNotCountExcused.
                  builder.x(binding.c());
                  ((NumberPicker) binding.f).setMinValue(1);
                  ((NumberPicker) binding.f).setMaxValue(55);
                  ((NumberPicker) binding.f).setValue(limit != null ? limit.absentLimit : 10);
                  ((NumberPicker) binding.g).setMinValue(1);
                  ((NumberPicker) binding.g).setMaxValue(55);
                  ((NumberPicker) binding.g).setValue(limit != null ? limit.lateLimit : 10);
                  ((MaterialCheckBox) binding.d).setChecked(AppUtils.isTrue(limit != null ? Boolean.valueOf(limit.doNotCountExcused) : null));
                  return builder.d();
                }
              }
            }
          }
        }
      }
    }

    // Reached only when one of the seven required views is missing from the layout.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
