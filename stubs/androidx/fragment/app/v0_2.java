// Stand-in for the minified name androidx.fragment.app.v0_2 as the attachment picker uses it: the
// shrinker's merged activity-result contract class; kind 1 opens a document of any type and gives
// its uri (null when the user backs out).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Unit;

public final class v0_2 extends ActivityResultContract<Unit, Uri> {
    /** The call site's number. */
    public final int kind;

    public v0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Unit input) {
        return new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK.
        return resultCode == -1 && intent != null ? intent.getData() : null;
    }
}
