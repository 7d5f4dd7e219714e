// Alias of the AndroidX version check (BuildCompat.isAtLeastT) that AppCompat's locale code uses:
// whether the platform has the per-app LocaleManager (API 33 and above).
package localization;

import android.os.Build;

public final class VersionChecks {
    private VersionChecks() {}

    public static boolean supportsLocaleManager() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
