/*
 * Builds an alert dialog around a NumberPicker configured from fragment arguments: a title
 * resource, the current value, the minimum and maximum, and an optional unit resource. The view
 * binding is created in onCreateDialog and then read by onCreateView, onValueChange and
 * onViewCreated, so it must exist before they run. onViewCreated applies the range and starting
 * value. Every value change refreshes a unit label beside the picker, which stays hidden unless
 * the unit is a plurals or string resource.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.core.SharedUtils;
import app.ui.DialogClickListener;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import databinding.FragmentSemesterBinding;

import o7.AlertDialogBuilder;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import text.StringUtils;

public final class NumberPickerDialogFragment extends DialogFragment implements
        NumberPicker.OnValueChangeListener
{

  public static final int NO_ARG = 0;
  public FragmentSemesterBinding binding;

  @Override
  public Dialog onCreateDialog(final Bundle savedInstanceState) {
    final var args = requireArguments();
    final var builder = new AlertDialogBuilder(requireActivity());
    String title = getString(args.getInt("__arg_title_res_id"));
    // Drops any ellipsis from the title, so "Duration…" becomes "Duration".
    title = StringUtils.replace(title, "…", "");
    builder.setMessage(title);
    builder.setPositiveButton(R.string.action_set, new DialogClickListener(this, 4));
    builder.setNegativeButton(R.string.action_cancel, null);

    binding = FragmentSemesterBinding.inflate(requireActivity().getLayoutInflater());
    ((NumberPicker) binding.numberPicker).setOnValueChangedListener(this);
    // Called once by hand with the starting value so the unit label is right before the user moves
    // the picker. The oldValue of 0 is never read.
    onValueChange((NumberPicker) binding.numberPicker, 0, args.getInt("__arg_value"));
    builder.setView((ConstraintLayout) binding.root);
    return builder.create();
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    // Returns the root that onCreateDialog already inflated and placed in the dialog.
    return (ConstraintLayout) binding.root;
  }

  @Override
  public void onValueChange(
          final NumberPicker picker,
          final int oldValue, final int newValue
  ) {
    ((MaterialTextView) binding.textPickerUnit).setVisibility(View.GONE);
    // With no arguments bundle, the unit label simply stays hidden.
    final var args = getArguments();
    if (args != null) {
      final int resId = args.getInt("__arg_unit_res_id");
      // 0 means no unit was given, so the label stays hidden.
      if (resId == 0) {
        return;
      }

      // For a plurals unit, the quantity string for newValue has every digit stripped and is then
      // trimmed. For example, "3 items" becomes "items".
      if (Intrinsics.areEqual(getResources().getResourceTypeName(resId), "plurals")) {
        ((MaterialTextView) binding.textPickerUnit).setVisibility(View.VISIBLE);
        final var view = (MaterialTextView) binding.textPickerUnit;
        String text = "";
        try {
          final var resources = requireContext();
          final var pluralsHelper = SharedUtils.getResourceHelper(resources);
          final String s = pluralsHelper.getQuantityString(resId, newValue);
          final var replaceAll = Pattern.compile("\\d").matcher(s).replaceAll("");
          text = StringUtils.trim(replaceAll).toString();
        } catch (Exception t) {
          // On any failure, the label is still shown but its text is empty.
          com.google.android.material.datepicker.i_2.r(t, t);
        }
        view.setText(text);
      } else if (Intrinsics.areEqual(getResources().getResourceTypeName(resId), "string")) {
        ((MaterialTextView) binding.textPickerUnit).setVisibility(View.VISIBLE);
        ((MaterialTextView) binding.textPickerUnit).setText(requireContext().getString(resId));
      }
    }
  }

  @Override
  public void onViewCreated(
          final View view,
          final Bundle savedInstanceState
  ) {
    // Missing keys fall back to a minimum of 0, a maximum of 10 and a value of 0. The bounds are
    // set before the value so the value is applied within them.
    final var args = requireArguments();
    ((NumberPicker) binding.numberPicker).setMinValue(args.getInt("__arg_min_value", 0));
    ((NumberPicker) binding.numberPicker).setMaxValue(args.getInt("__arg_max_value", 10));
    ((NumberPicker) binding.numberPicker).setValue(args.getInt("__arg_value", 0));
  }

}
