/*
 * Shows the poll passed in the arguments as an alert dialog with a title, a message, a list of
 * answers and a hidden free-text field. A PollAnswerAdapter lists the answers, and its
 * PollAnswerListener either sends an answer or switches to free input. onStart hides and disables
 * the send button until that switch. Closing the dialog without an answer is reported to the
 * activity as a cancel.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import app.text.RowTextWatcher;

import app.torlatix.models.Poll;
import androidx.appcompat.app.AlertDialog;
import o7.AlertDialogBuilder;
import app.ui.DialogClickListener;
import app.compat.BundleUtils;
import app.views.ViewFinder;
import app.layouts.ItemSemesterBinding;

public final class PollDialogFragment extends DialogFragment {

  public static final int defaultValue = 0;
  public ItemSemesterBinding binding;
  public PollAnswerAdapter adapter;
  /**
   * Set by PollAnswerListener when an answer is sent, and read in onDismiss to decide whether to
   * report a cancel.
   */
  public boolean answered;

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    var args = getArguments();
    var poll = args != null ? ((Poll) BundleUtils.getParcelable(args, "__art_poll", Poll.class)) : null;
    // Without a poll argument the default dialog is returned and none of the setup below runs, so
    // binding and adapter stay null.
    if (poll == null) return super.onCreateDialog(savedInstanceState);

    var context = requireActivity();
    var builder = new AlertDialogBuilder(context);
    builder.setTitle(poll.title);
    builder.setNegativeButton(R.string.action_maybeLater, null);
    builder.setPositiveButton(R.string.action_send, new DialogClickListener(this, 5));

    var adapter = new PollAnswerAdapter();
    adapter.items = poll.answers;
    adapter.hasFooter = poll.allowFreeInput;
    adapter.setHasStableIds(true);
    this.adapter = adapter;
    // PollAnswerListener keeps this fragment and reads binding and the dialog only when a row is
    // clicked, after setup has finished.
    adapter.listener = new PollAnswerListener(this);

    var layout = requireActivity().getLayoutInflater().inflate(R.layout.dialog_poll, null, false);
    // id follows each lookup so the exception below names the first view that is missing.
    int id = R.id.editText;
    EditText editText = (EditText) ViewFinder.findChildViewById(layout, R.id.editText);
    if (editText != null) {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(layout, R.id.recyclerView);
      if (recyclerView != null) {
        id = R.id.textView;
        MaterialTextView textView = (MaterialTextView) ViewFinder.findChildViewById(layout, R.id.textView);
        if (textView != null) {
          // The binding maps control to the text field, content to the answer list and accessory
          // to the message, which PollAnswerListener uses to swap the list for the field.
          binding = new ItemSemesterBinding((LinearLayout) layout, editText, recyclerView, textView);

          recyclerView.setAdapter(this.adapter);
          ((MaterialTextView) binding.accessory).setVisibility(View.VISIBLE);
          ((MaterialTextView) binding.accessory).setText(poll.message);

          ((EditText) binding.control).addTextChangedListener(new RowTextWatcher(this, 2));

          builder.setView((LinearLayout) binding.root);
          // The dialog brings its own content view, which is why onCreateView returns null.
          return builder.create();
        }
      }
    }
    String message = "Missing required view with ID: ".concat(layout.getResources().getResourceName(id));
    throw new NullPointerException(message);
  }

  @Override
  public final View onCreateView(
          LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return null;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Any dismissal before an answer is sent is reported as a cancel to an activity that
    // implements ResultCallback.
    if (!answered) {
      var activity = getActivity();
      var callback = activity instanceof ResultCallback ? (ResultCallback) activity : null;
      if (callback != null) callback.onCancelled();
    }
  }

  @Override
  public final void onStart() {
    super.onStart();

    final var dialog = getDialog();
    {
      var alert = dialog instanceof AlertDialog ? (AlertDialog) dialog : null;
      var button = alert != null ? alert.getButton(Dialog.BUTTON_POSITIVE) : null;
      // AlertDialog buttons exist only once the dialog is shown, which super.onStart does, so the
      // send button is hidden here rather than in onCreateDialog.
      if (button != null) button.setVisibility(View.GONE);
    }

    final var alert = getDialog() instanceof AlertDialog ? (AlertDialog) getDialog() : null;
    final var button = alert != null ? alert.getButton(Dialog.BUTTON_POSITIVE) : null;
    // The send button also starts disabled, so once PollAnswerListener shows it, it stays off
    // until it is enabled elsewhere.
    if (button != null) button.setEnabled(false);
  }

}
