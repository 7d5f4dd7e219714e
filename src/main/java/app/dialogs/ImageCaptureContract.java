package app.dialogs;

import android.content.Intent;
import android.net.Uri;

import app.contract.ResultContract;
import app.support.ImmediateResult;
import app.tasks.HostActivity;
import app.util.AppUtils;

/**
 * Camera contract that asks for the photo to be written into a new jpeg attachment file.
 */
public final class ImageCaptureContract extends ResultContract {
    public static Uri pendingUri;

    @Override
    public final Intent createIntent(HostActivity context, Object object) {
        String fileName = (String) object;
        // The input must be the file name as a String. pendingUri is static, so only one capture
        // can be pending: a second createIntent overwrites it.
        ImageCaptureContract.pendingUri =
                AppUtils.getUriForFile(context, AppUtils.createAttachmentFile(context, null, "jpeg", fileName), null);
        return new Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", ImageCaptureContract.pendingUri);
    }

    @Override
    public final ImmediateResult getSynchronousResult(HostActivity inner, Object object) {
        // Returning null means the intent is always launched.
        return null;
    }

    @Override
    public final Object parseResult(Intent inner, int value) {
        // -1 is Activity.RESULT_OK. Only then is the stored Uri returned and cleared. Any other
        // code returns null and leaves it set.
        if (value == -1) {
            final Uri uri = ImageCaptureContract.pendingUri;
            ImageCaptureContract.pendingUri = null;
            return uri;
        } else {
            return null;
        }
    }
}
