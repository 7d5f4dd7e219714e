// Alias of AndroidX core's wrapper of a platform LocaleList (LocaleListPlatformWrapper), under the
// name the code uses: it hands the list on as a LocaleListCompat.
package localization;

import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

public final class PlatformLocales {
    public final LocaleListCompat locales;

    public PlatformLocales(LocaleList localeList) {
        this.locales = LocaleListCompat.wrap(localeList);
    }
}
