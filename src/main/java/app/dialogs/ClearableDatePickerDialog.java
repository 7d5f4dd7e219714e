/*
 * Extends the platform date picker with a Clear button that reports to clearListener and then
 * closes the dialog.
 */
package app.dialogs;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.valmevel.torlatix.R;

import app.core.SharedUtils;

public final class ClearableDatePickerDialog extends DatePickerDialog {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set by the caller; when it is left null, Clear only dismisses.
     */
    public TaskDialogCallback clearListener;

    public ClearableDatePickerDialog(
            @NonNull final Context context,
            final OnDateSetListener listener,
            final int year,
            final int month,
            final int day
    ) {
        super(context, listener, year, month, day);

        SharedUtils.getResourceHelper(context);

        // All three buttons route to this dialog's own click handling, so OK and Cancel keep the
        // DatePickerDialog behaviour.
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.action_ok), this);
        setButton(DialogInterface.BUTTON_NEUTRAL, context.getString(R.string.action_clear), this);
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.action_cancel), this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The buttons exist only once the dialog has started, so the neutral click listener is
        // replaced here, which bypasses the default handler.
        getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> {
            if (clearListener != null) {
                clearListener.onClear();
            }
            dismiss();
        });
    }
}
