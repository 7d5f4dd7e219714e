/*
 * An activity-result contract that launches the camera app to save a JPEG into a new attachment
 * file and returns that file's Uri on success.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import app.util.AppUtils;

public final class ImageCaptureContract extends ActivityResultContract<String, Uri> {
    /**
     * Shared across instances: createIntent sets it and parseResult hands it back, so only one
     * capture can be pending at a time.
     */
    public static Uri pendingUri;

    @Override
    public final Intent createIntent(Context context, String object) {
        String fileName = (String) object;
        ImageCaptureContract.pendingUri =
                AppUtils.getUriForFile(context, AppUtils.createAttachmentFile(context, null, "jpeg", fileName), null);
        return new Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", ImageCaptureContract.pendingUri);
    }

    @Override
    public final ActivityResultContract.SynchronousResult<Uri> getSynchronousResult(Context inner, String object) {
        // Null means there is no shortcut result, so every launch goes to the camera.
        return null;
    }

    @Override
    public final Uri parseResult(int value, Intent inner) {
        // -1 is Activity.RESULT_OK. Only success clears the stored Uri and returns it; other
        // results return null and leave it in place.
        if (value == -1) {
            final Uri uri = ImageCaptureContract.pendingUri;
            ImageCaptureContract.pendingUri = null;
            return uri;
        } else {
            return null;
        }
    }
}
