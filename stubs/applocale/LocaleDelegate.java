// Alias of AppCompatDelegate's locale pieces under the name the code uses: the running
// application's LocaleManager service (API 33 and above; the application is the platform's
// current one, as AppCompat finds its own context), and the list an app requested below API 33
// (AppCompatDelegate's own requested list is private; here nothing requests one, so it stays null
// and the reader falls back to the empty list, which means "follow the system").
package applocale;

import android.app.ActivityThread;
import android.content.Context;

import localization.LocaleListHolder;

public final class LocaleDelegate {
    public static LocaleListHolder requestedLocales;

    private LocaleDelegate() {}

    public static Object getLocaleManager() {
        Context context = ActivityThread.currentApplication();
        return context != null ? context.getSystemService(Context.LOCALE_SERVICE) : null;
    }
}
