/*
 * Shows a titled alert dialog listing the language labels from DialogFactory through a
 * PickerAdapter, with a cancel button. Tapping a row goes to a DialogClickHandler built with the
 * same labels and this fragment.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.assignments.DialogClickHandler;
import app.performance.DialogFactory;
import attendance.PickerAdapter;
import o7.AlertDialogBuilder;

import com.valmevel.torlatix.R;

public final class LanguageDialogFragment extends DialogFragment {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final var labels = DialogFactory.languages();
    final var adapter = new PickerAdapter(labels);
    final var builder = new AlertDialogBuilder(requireActivity());
    builder.setTitle(R.string.title_language);
    builder.setNegativeButton(R.string.action_cancel, null);
    // The same labels list feeds both the adapter and the click handler, so a clicked position
    // indexes into the list that was shown.
    builder.setAdapter(adapter, new DialogClickHandler(11, labels, this));
    return builder.create();
  }

}
