package util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.TooltipCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.preference.PreferenceManager;

import com.valmevel.torlatix.R;

import com.google.android.material.snackbar.Snackbar;


import app.data.CacheStoreKt;
import app.widget.AppUtilsKt;
import app.widget.FontOption;
import app.widget.Theme;

import kotlinx.coroutines.CoroutineScope;

import ui.calendar.CalendarMode;

/**
 * The app's shared helpers. These are the ones the main screen uses: its bottom bar items, the
 * rail's poll button, tooltips, the header pattern and view model scopes.
 */
public final class AppUtils extends app.util.AppUtils {
    private AppUtils() {
    }

    /**
     * The agenda/timetable toggle of the main screen's bottom bar, or null in the layouts without a
     * bottom bar.
     */
    public static MenuItem findToggleCalendarMenuItem(Activity activity) {
        Menu menu = bottomBarMenu(activity);
        return menu != null ? menu.findItem(R.id.action_toggleViewType) : null;
    }

    /**
     * Shows or hides the poll entry points: the bottom bar's poll item and the rail's poll button,
     * whichever the current layout has.
     */
    public static void setPollMenuVisible(Activity activity, boolean visible) {
        Menu menu = bottomBarMenu(activity);
        MenuItem pollItem = menu != null ? menu.findItem(R.id.action_poll) : null;
        if (pollItem != null) {
            pollItem.setVisible(visible);
        }
        View pollButton = activity.findViewById(R.id.btnPoll);
        if (pollButton != null) {
            pollButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Applies the stored color theme to the application context, so views it inflates (widgets,
     * toasts) match the activities; BaseActivity applies theme and font to each activity. The font
     * adds no style here: the build bundles no font files, so every FontOption keeps the theme's
     * typeface.
     */
    public static void applyThemeAndFont(Context context, Theme theme, FontOption font) {
        context.setTheme(AppUtilsKt.getThemeStyleRes(theme));
    }

    /**
     * Stores the calendar mode (week or month), the value CacheStoreKt.getCalendarMode reads.
     */
    public static void setCalendarMode(Context context, CalendarMode mode) {
        CacheStoreKt.getDefaultPreferences(context).edit().putString("key_calendar__calendar_mode", mode.key).apply();
    }

    /**
     * The same wall-clock time as a Date in the device's time zone.
     */
    public static Date toDate(LocalDateTime dateTime) {
        return Date.from(dateTime.atZone(ZoneId.systemDefault()).toInstant());
    }

    /**
     * Builds a snackbar on the given view with an optional action; the caller adds its callbacks
     * and shows it.
     */
    public static Snackbar showSnackbar(Activity activity, View anchor, int textRes, int duration, Integer actionRes,
            View.OnClickListener listener) {
        Snackbar snackbar = Snackbar.make(anchor, activity.getString(textRes), duration);
        if (actionRes != null) {
            snackbar.setAction(actionRes, listener);
        }
        return snackbar;
    }

    public static void setTooltipTextCompat(View view, CharSequence text) {
        TooltipCompat.setTooltipText(view, text);
    }

    /**
     * Shows the header pattern when the "show icon pattern" preference is on (its default) and
     * clears it otherwise. A null view, as in layouts without the pattern, is skipped.
     */
    public static void applyPattern(Context context, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        boolean show = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("key_general__show_icon_pattern", true);
        if (show) {
            imageView.setImageResource(R.drawable.img_pattern);
        } else {
            imageView.setImageDrawable(null);
        }
    }

    /**
     * Whether notifications may be posted: always below API 33, otherwise when POST_NOTIFICATIONS
     * is granted.
     */
    public static boolean hasNotificationPermission(Context context) {
        return Build.VERSION.SDK_INT < 33
                || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    private static Menu bottomBarMenu(Activity activity) {
        View bottomBar = activity.findViewById(R.id.bottomAppBar);
        return bottomBar instanceof Toolbar ? ((Toolbar) bottomBar).getMenu() : null;
    }
}
