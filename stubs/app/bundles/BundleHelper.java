// Readable alias of android.os.Bundle's typed array reader (API 33 and later) under the name the
// code imports (app.bundles.BundleHelper): the array under key, of elements of type.
package app.bundles;

import android.os.Bundle;

public final class BundleHelper {
    private BundleHelper() {
    }

    public static <T> T[] getParcelableArray(Bundle bundle, String key, Class<T> type) {
        return bundle.getParcelableArray(key, type);
    }
}
