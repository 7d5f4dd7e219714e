package app.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import account.DeleteAccountDialog;

/**
 * The text watcher of the delete-account dialog's password: the delete button is enabled only
 * while the password is not blank and has at least 6 characters, as when the dialog is shown. kind
 * is the call site's number.
 */
public final class RowTextWatcher implements TextWatcher {
    public final DeleteAccountDialog fragment;
    public final int kind;

    public RowTextWatcher(DeleteAccountDialog fragment, int kind) {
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
        Button delete = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE) : null;
        if (delete != null) {
            String password = s != null ? s.toString() : "";
            delete.setEnabled(password.trim().length() > 0 && password.length() >= 6);
        }
    }
}
