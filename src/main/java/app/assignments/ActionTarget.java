package app.assignments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.assignments.AddAssignmentActivity;
import com.valmevel.torlatix.ui.tasks.AddTaskActivity;

import java.io.File;

import app.attachment.ui.AttachmentCallbacks;
import app.attachment.ui.AttachmentHolder;
import app.dialogs.AttachmentPickerDialog;
import app.util.AppUtils;

/**
 * Attachment callbacks of a form screen. kind selects the screen: 0 is an AddAssignmentActivity,
 * any other kind an AddTaskActivity. The attachment options dialog reads kind and target to share
 * or delete an attachment on the same screen.
 */
public final class ActionTarget implements AttachmentCallbacks {
    /** The folder under the app's files that attachments are copied into. */
    public static final String ATTACHMENTS_BUCKET = "attachments";

    public final int kind;
    public final FragmentActivity target;

    public ActionTarget(FragmentActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Opens the attachment picker. The picked file is copied into the attachments folder and
     * comes back to the screen through its FilePickerDialogListener.
     */
    @Override
    public void onAddAttachmentClicked() {
        FragmentActivity activity = kind == 0 ? (AddAssignmentActivity) target : (AddTaskActivity) target;
        Bundle args = new Bundle();
        args.putString("__arg_bucket", ATTACHMENTS_BUCKET);
        AttachmentPickerDialog dialog = new AttachmentPickerDialog();
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "_dialog__attachment_picker");
    }

    /**
     * Opens the attachment's copy in an app that can view it, with read access to the content
     * uri. A file that is gone or that no app can open shows a toast instead.
     */
    @Override
    public void onAttachmentSelected(AttachmentHolder attachment) {
        FragmentActivity activity = kind == 0 ? (AddAssignmentActivity) target : (AddTaskActivity) target;
        File file = AppUtils.getAttachmentsDir(activity, attachment.fileName);
        if (!file.exists()) {
            Toast.makeText(activity, R.string.text_notFound, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Uri uri = AppUtils.getUriForFile(activity, file, null);
            String mimeType = attachment.mimeType != null ? attachment.mimeType : AppUtils.getMimeType(activity, uri);
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, mimeType)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (!AppUtils.startActivitySafely(activity, intent)) {
                Toast.makeText(activity, R.string.toast_launchFailed, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            com.google.android.material.datepicker.i_2.r(e, e);
            Toast.makeText(activity, R.string.toast_launchFailed, Toast.LENGTH_SHORT).show();
        }
    }
}
