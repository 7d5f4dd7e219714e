package app.display;

import android.content.Context;

import app.data.ResourceHelper;

/**
 * The sizes of the screen a context shows on (the app's ResourceHelper).
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static ResourceHelper of(Context context) {
        return ResourceHelper.from(context);
    }
}
