package util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.IntentCompat;
import androidx.appcompat.widget.TooltipCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.preference.PreferenceManager;

import com.valmevel.torlatix.App;
import com.valmevel.torlatix.R;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;

import app.firebase.FirebaseUtils;
import app.torlatix.models.Assignment;
import app.torlatix.models.CourseClass;
import app.torlatix.models.Event;
import app.torlatix.models.EventStatus;
import app.torlatix.models.Task2;

import app.data.CacheStoreKt;
import app.widget.AppUtilsKt;
import app.widget.FontOption;
import app.widget.Theme;

import kotlinx.coroutines.CoroutineScope;

import ui.calendar.CalendarMode;

/**
 * The app's shared helpers. These are the ones the main screen uses: the application of a view
 * model, its bottom bar items, the rail's poll button, tooltips, the header pattern and view model
 * scopes.
 */
public final class AppUtils extends app.util.AppUtils {
    private AppUtils() {
    }

    /**
     * The App a view model was created for; its shared state lives there.
     */
    public static App getApplication(AndroidViewModel viewModel) {
        return (App) viewModel.getApplication();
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

    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    public static boolean orFalse(Boolean value) {
        return value != null && value;
    }

    public static boolean orTrue(Boolean value) {
        return value == null || value;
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

    public static <T extends Parcelable> T getParcelableExtraCompat(Intent intent, String name, Class<T> type) {
        return IntentCompat.getParcelableExtra(intent, name, type);
    }

    /**
     * Opens the user's mail app on a new message to address. mask is Kotlin's default-argument mask:
     * bit 2 leaves the subject out.
     */
    public static void sendEmail(Context context, String address, String subject, int mask) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        if ((mask & 2) == 0 && subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("AppUtils", "No mail app to send to " + address, e);
        }
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    private static Menu bottomBarMenu(Activity activity) {
        View bottomBar = activity.findViewById(R.id.bottomAppBar);
        return bottomBar instanceof Toolbar ? ((Toolbar) bottomBar).getMenu() : null;
    }

    /*
     * The actions of the reminder notifications (NotificationActionReceiver). Each writes the
     * changed record to its document under the current semester and returns it, so that the caller
     * can put it in the cache; without a signed-in user or a current semester nothing is written and
     * the result is null.
     */

    /** Cancels one occurrence of a class: its uuid joins the class's cancelled occurrences. */
    public static Event excludeOccurrence(Event event) {
        CourseClass source = event.self;
        ArrayList<String> cancelled = new ArrayList<>();
        if (source.cancelledEventUuids != null) {
            cancelled.addAll(source.cancelledEventUuids);
        }
        if (!cancelled.contains(event.uuid)) {
            cancelled.add(event.uuid);
        }
        // every field but the cancelled occurrences (bit 0x800) comes from the class
        CourseClass updated = CourseClass.copy(source, null, null, null, cancelled, 0x17FF);
        DocumentReference document = semesterDocument("classes", updated.uuid);
        if (document == null) {
            return null;
        }
        document.set(AppUtilsKt.toMap(updated, false));
        return new Event(event.uuid, event.date, event.startTime, event.endTime, EventStatus.CANCELLED, updated);
    }

    /** Marks an assignment as done. */
    public static Assignment markTaskCompleted(Assignment assignment) {
        // every field but isCompleted (bit 0x80)
        return saveTask(Assignment.copy(assignment, null, null, null, null, null, false, true, null, 0x37F), null);
    }

    /** Marks a task as done. */
    public static Task2 markTodoCompleted(Task2 task) {
        // every field but isCompleted (bit 64)
        return saveTodo(Task2.copy(task, null, null, false, true, null, null, null, 0xFBF), null);
    }

    /** Writes an assignment to the given document, or to its own one when document is null. */
    public static Assignment saveTask(Assignment assignment, DocumentReference document) {
        DocumentReference target = document != null ? document : semesterDocument("assignments", assignment.uuid);
        if (target == null) {
            return null;
        }
        target.set(AppUtilsKt.toMap(assignment, false));
        return assignment;
    }

    /** Writes a task to the given document, or to its own one when document is null. */
    public static Task2 saveTodo(Task2 task, DocumentReference document) {
        DocumentReference target = document != null ? document : semesterDocument("tasks", task.uuid);
        if (target == null) {
            return null;
        }
        target.set(AppUtilsKt.toMap(task, false));
        return task;
    }

    /** The document of a record in a collection of the current semester, or null without a user or semester. */
    private static DocumentReference semesterDocument(String collection, String uuid) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        String semesterId = (String) App.instance.getLoadState().getValue();
        if (user == null || semesterId == null || uuid == null || uuid.isEmpty()) {
            return null;
        }
        return FirebaseUtils.semesterCollection(user.getUid(), semesterId, collection).document(uuid);
    }
}
