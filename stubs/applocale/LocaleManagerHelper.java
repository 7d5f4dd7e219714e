// Alias of AppCompat's API 33 helper (AppCompatDelegate.Api33Impl.localeManagerGetApplicationLocales):
// the app's locales as the platform LocaleManager keeps them.
package applocale;

import android.app.LocaleManager;
import android.os.LocaleList;

import androidx.annotation.RequiresApi;

@RequiresApi(33)
public final class LocaleManagerHelper {
    private LocaleManagerHelper() {}

    public static LocaleList getApplicationLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }
}
