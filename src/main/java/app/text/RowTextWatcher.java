package app.text;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.dialogs.PollDialogFragment;

/**
 * The text watcher of the poll dialog's free answer: the send button is enabled only while the
 * answer is not blank. kind is the call site's number.
 */
public final class RowTextWatcher implements TextWatcher {
    public final PollDialogFragment fragment;
    public final int kind;

    public RowTextWatcher(PollDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Dialog dialog = fragment.getDialog();
        Button send = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE) : null;
        if (send != null) {
            send.setEnabled(s != null && s.toString().trim().length() > 0);
        }
    }
}
