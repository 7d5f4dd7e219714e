/*
 * Starts the pick-file, take-photo or pick-media launcher of an AttachmentPickerDialog, depending
 * on which list row was tapped.
 */
package app.dialogs;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import kotlin.Unit;
import reporting.CrashReporter;

import com.valmevel.torlatix.R;

public final class LaunchItemClickListener implements AdapterView.OnItemClickListener {
    public final AttachmentPickerDialog dialog;

    public LaunchItemClickListener(AttachmentPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int defaultValue = AttachmentPickerDialog.DEFAULT_VALUE;
        final AttachmentPickerDialog dialog = this.dialog;
        Throwable e;
        // Row 0 picks a file using the "__arg_bucket" argument, row 1 takes a photo, and every
        // other row picks media.
        if (position != 0) {
            Unit unit = Unit.INSTANCE;
            try {
                if (position != 1) {
                    dialog.getPickMediaLauncher().launch(unit);
                    return;
                }
                dialog.getTakePhotoLauncher().launch(unit);
                return;
            } catch (Exception exception) {
                e = exception;
            }
        } else {
            try {
                dialog.getPickFileLauncher().launch(dialog.requireArguments().getString("__arg_bucket"));
                return;
            } catch (Exception exception) {
                e = exception;
            }
        }

        // A launch that throws is printed and recorded with the crash reporter. When the dialog is
        // still attached to an activity, it is also shown as a short toast. The dialog is not
        // dismissed here.
        e.printStackTrace();
        CrashReporter.getInstance().recordException(e);
        if (dialog.getActivity() != null) {
            Toast.makeText(dialog.getActivity(), R.string.toast_launchFailed, 0).show();
        }

    }
}
