/*
 * Handles clicks on a PollDialogFragment's answer rows. Choosing an answer sets answered, passes
 * the answer to the activity if it implements ResultCallback, and dismisses the dialog. Asking for
 * free input swaps the list for the text field, shows the send button, relabels the negative
 * button and opens the keyboard.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valmevel.torlatix.R;

import app.input.KeyboardUtils;
import androidx.appcompat.app.AlertDialog;

public final class PollAnswerListener implements ResultCallback {

    public final PollDialogFragment fragment;

    public PollAnswerListener(PollDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onValueChanged(String answer) {
        // Set before dismiss so the fragment's onDismiss sees it and does not also report a
        // cancel.
        fragment.answered = true;
        var activity = fragment.getActivity();
        var callback = activity instanceof ResultCallback ? (ResultCallback) activity : null;
        if (callback != null) callback.onValueChanged(answer);

        fragment.dismiss();
    }

    @Override
    public final void onValueSelected(String value) {
        {
            var binding = fragment.binding;
            ((RecyclerView) binding.content).setVisibility(View.GONE);
            ((EditText) binding.control).setVisibility(View.VISIBLE);

            var dialog = fragment.getDialog();
            var alert = dialog instanceof AlertDialog ? (AlertDialog) dialog : null;
            // The fragment's onStart hid this button, and it is shown again only for free input.
            var button = alert != null ? alert.getButton(Dialog.BUTTON_POSITIVE) : null;
            if (button != null) button.setVisibility(View.VISIBLE);

            alert = dialog instanceof AlertDialog ? (AlertDialog) dialog : null;
            button = alert != null ? alert.getButton(Dialog.BUTTON_NEGATIVE) : null;
            if (button != null) button.setText(R.string.action_cancel);

            KeyboardUtils.showKeyboard((EditText) binding.control);
        }
    }
}
