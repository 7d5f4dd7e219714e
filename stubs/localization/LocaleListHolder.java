// Alias of AndroidX core's LocaleListCompat as the code sees it (the list in the field locales):
// EMPTY is the library's empty list.
package localization;

import androidx.core.os.LocaleListCompat;

public final class LocaleListHolder {
    public static final LocaleListHolder EMPTY = new LocaleListHolder(LocaleListCompat.getEmptyLocaleList());

    public final LocaleListCompat locales;

    public LocaleListHolder(PlatformLocales platformLocales) {
        this(platformLocales.locales);
    }

    private LocaleListHolder(LocaleListCompat locales) {
        this.locales = locales;
    }
}
