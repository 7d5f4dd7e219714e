package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Unit;

/**
 * Picks an image from the gallery (the attachment picker's gallery row); the result is the
 * image's uri, or null when the user backs out.
 */
public final class TakePictureContract extends ActivityResultContract<Unit, Uri> {
    @Override
    public Intent createIntent(Context context, Unit input) {
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK.
        return resultCode == -1 && intent != null ? intent.getData() : null;
    }
}
