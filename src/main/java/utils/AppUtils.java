package utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * The app's shared helpers (app.util.AppUtils) under the name this package's callers use.
 */
public final class AppUtils extends app.util.AppUtils {
    private AppUtils() {
    }

    /** 0 for null. */
    public static int orZero(Integer value) {
        return value != null ? value : 0;
    }

    /** A content uri of the app's file provider for file; the MIME type is the caller's. */
    public static Uri createUriForFile(Context context, File file, String mimeType) {
        return getUriForFile(context, file, null);
    }
}
