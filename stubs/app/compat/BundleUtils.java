// Readable alias of androidx.core.os.BundleCompat under the name the code imports
// (app.compat.BundleUtils): getParcelable = BundleCompat.getParcelable.
package app.compat;

import android.os.Bundle;

import androidx.core.os.BundleCompat;

public final class BundleUtils {
    private BundleUtils() {
    }

    public static <T> T getParcelable(Bundle bundle, String key, Class<T> type) {
        return BundleCompat.getParcelable(bundle, key, type);
    }
}
