package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;
import androidx.core.content.IntentCompat;
import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.auth.FirebaseAuth;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.data.ConjunctionWord;
import app.data.DurationUnit;
import app.pickers.DatePickerLauncher;
import app.time.TimeUtils;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.UndeliveredElementException;

/**
 * The app's shared helpers that are not about records: the application of a view model, the
 * keyboard, dates and durations as text, search highlights, links and files. app.util.AppUtils
 * (and the AppUtils of the other packages, through it) hands them on to its callers.
 */
public class AppHelpers {
    /** The folder under the app's files that holds attachments. */
    public static final String ATTACHMENTS_FOLDER = "attachments";
    private static final String FILE_PROVIDER_AUTHORITY = "com.valmevel.torlatix.provider";

    protected AppHelpers() {
    }

    // MARK: - application

    /** The App a view model was created for; the app-wide state lives there. */
    public static App getApplication(AndroidViewModel viewModel) {
        return (App) viewModel.getApplication();
    }

    public static App getApp(AndroidViewModel viewModel) {
        return getApplication(viewModel);
    }

    public static FirebaseAuth getFirebaseAuth() {
        return FirebaseAuth.getInstance();
    }

    // MARK: - values

    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    public static int intOrZero(Integer value) {
        return value != null ? value : 0;
    }

    public static <T> ArrayList<T> toArrayList(Collection<T> items) {
        return new ArrayList<>(items);
    }

    /** A set of the elements in their order. */
    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        Set<T> set = new LinkedHashSet<>(expandCapacity(elements.length));
        Collections.addAll(set, elements);
        return set;
    }

    /** The value a provider gives; a provider may not give null. */
    public static <T> T requireProvidesNonNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    /**
     * Hands an element that was never delivered to its handler. An exception of the handler is
     * added to exception, or becomes a new one when exception is null; the result is to be
     * reported, not thrown.
     */
    public static UndeliveredElementException callUndeliveredHandler(Function1 handler, Object element, UndeliveredElementException exception) {
        try {
            handler.invoke(element);
        } catch (Throwable t) {
            if (exception != null && exception.getCause() != t) {
                exception.addSuppressed(t);
            } else {
                return new UndeliveredElementException("Exception in undelivered element handler for " + element, t);
            }
        }
        return exception;
    }

    /** The capacity of a hash map that holds count entries without growing. */
    public static int expandCapacity(int count) {
        return count < 3 ? count + 1 : (int) (count / 0.75f + 1.0f);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** A percentage typed by the user: a number from 0 to 100, with a comma or a dot; else null. */
    public static BigDecimal parsePercentage(String text) {
        if (text == null) {
            return null;
        }
        try {
            BigDecimal value = new BigDecimal(text.trim().replace(',', '.'));
            return value.signum() >= 0 && value.compareTo(BigDecimal.valueOf(100)) <= 0 ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // MARK: - languages

    /** The languages the app shows its texts in, best first. */
    public static final class AppLocales {
        public final LocaleListCompat locales;

        AppLocales(LocaleListCompat locales) {
            this.locales = locales;
        }
    }

    /**
     * The app's languages: the one chosen for the app in its settings, or else the languages of
     * the configuration (the device's).
     */
    public static AppLocales getAppLocales(Configuration configuration) {
        LocaleListCompat chosen = AppCompatDelegate.getApplicationLocales();
        return new AppLocales(chosen.isEmpty() ? ConfigurationCompat.getLocales(configuration) : chosen);
    }

    // MARK: - keyboard

    /** Closes the soft keyboard of the activity's window. */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // MARK: - pickers

    /**
     * Opens the time picker at time while the screen is resumed; the picked time goes to
     * onTimePicked.
     */
    public static <T extends Context & LifecycleOwner> void showTimePickerForActivity(T screen, LocalTime time, Function1 onTimePicked) {
        DatePickerLauncher.showTimePickerIfResumed(screen, time, onTimePicked);
    }

    // MARK: - dates and times as text

    public static String formatDateStyled(LocalDate date, FormatStyle style) {
        return DateTimeFormatter.ofLocalizedDate(style).withLocale(Locale.getDefault()).format(date);
    }

    public static String formatDate(LocalDate date, FormatStyle style) {
        return formatDateStyled(date, style);
    }

    public static String formatTime(LocalTime time, FormatStyle style) {
        return DateTimeFormatter.ofLocalizedTime(style).withLocale(Locale.getDefault()).format(time);
    }

    /** The day and the month, in the order and form of the device's language ("12 Mar"). */
    public static String formatDayMonth(LocalDate date) {
        String pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "dMMM");
        return DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(date);
    }

    public static String getDayOfWeekName(DayOfWeek day, TextStyle style) {
        return day.getDisplayName(style, Locale.getDefault());
    }

    public static String getDayDisplayName(DayOfWeek day, TextStyle style) {
        return getDayOfWeekName(day, style);
    }

    /**
     * A duration in words, from largestUnit down to minutes for hours and down to days for days
     * and weeks, leaving out the units that are zero: "1 hour 30 minutes", "2 weeks 3 days".
     */
    public static String formatDuration(Duration duration, DurationUnit largestUnit) {
        Context context = App.instance;
        List<String> parts = new ArrayList<>();
        switch (largestUnit) {
            case HOURS: {
                long hours = duration.toHours();
                long minutes = duration.toMinutes() % 60;
                if (hours > 0) {
                    parts.add(quantity(context, R.plurals.text_hourCount, hours));
                }
                if (minutes > 0 || hours == 0) {
                    parts.add(quantity(context, R.plurals.text_minuteCount, minutes));
                }
                break;
            }
            case WEEKS: {
                long weeks = duration.toDays() / 7;
                long days = duration.toDays() % 7;
                if (weeks > 0) {
                    parts.add(quantity(context, R.plurals.text_weekCount, weeks));
                }
                if (days > 0 || weeks == 0) {
                    parts.add(quantity(context, R.plurals.text_dayCount, days));
                }
                break;
            }
            default:
                parts.add(quantity(context, R.plurals.text_dayCount, duration.toDays()));
                break;
        }
        return String.join(" ", parts);
    }

    private static String quantity(Context context, int pluralsRes, long count) {
        return context.getResources().getQuantityString(pluralsRes, (int) count, count);
    }

    /**
     * The items as one phrase: with AND the last two are joined by "and" ("A, B and C"), with NONE
     * all by commas.
     */
    public static String joinWithConjunction(Collection<String> items, ConjunctionWord word) {
        if (items.size() < 2 || word == ConjunctionWord.NONE) {
            return String.join(", ", items);
        }
        List<String> list = new ArrayList<>(items);
        String head = String.join(", ", list.subList(0, list.size() - 1));
        return head + " " + App.instance.getString(R.string.text_and) + " " + list.get(list.size() - 1);
    }

    // MARK: - weeks

    /** The first day of the week that holds date, for weeks starting on weekStart. */
    public static LocalDate startOfWeek(LocalDate date, DayOfWeek weekStart) {
        return date.with(TemporalAdjusters.previousOrSame(weekStart));
    }

    /** The first day of the week that holds date, for the week start the user chose. */
    public static LocalDate startOfWeekFor(LocalDate date, Context context) {
        return startOfWeek(date, TimeUtils.getWeekStart(context));
    }

    public static LocalDate endOfWeek(LocalDate date, DayOfWeek weekStart) {
        return startOfWeek(date, weekStart).plusDays(6);
    }

    /** Whether date is one of the last two days of its week (the weekend, for a Monday start). */
    public static boolean isInLastTwoDaysOfWeek(LocalDate date, DayOfWeek weekStart) {
        return !date.isBefore(endOfWeek(date, weekStart).minusDays(1));
    }

    public static boolean isWeekend(LocalDate date, DayOfWeek weekStart) {
        return isInLastTwoDaysOfWeek(date, weekStart);
    }

    // MARK: - search highlights

    /**
     * text with every occurrence of query (ignoring case) in color; text as it is when either is
     * null or empty. With query equal to text, all of it is colored (a link).
     */
    public static CharSequence highlightMatches(int color, String text, String query) {
        if (text == null || query == null || query.isEmpty()) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        int length = query.length();
        for (int start = 0; start + length <= text.length(); start++) {
            if (text.regionMatches(true, start, query, 0, length)) {
                spannable.setSpan(new ForegroundColorSpan(color), start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start += length - 1;
            }
        }
        return spannable;
    }

    // MARK: - links

    /** Whether text is a web address (with or without its scheme). */
    public static boolean isValidUrl(String text) {
        return text != null && Patterns.WEB_URL.matcher(text.trim()).matches();
    }

    public static boolean isValid(String text) {
        return isValidUrl(text);
    }

    public static boolean isUrl(String text) {
        return isValidUrl(text);
    }

    public static boolean isLink(String text) {
        return isValidUrl(text);
    }

    public static boolean isWebUrl(String text) {
        return isValidUrl(text);
    }

    /** Opens url in the browser (http is added when it has no scheme); nothing when no app can. */
    public static void openUrl(Context context, String url) {
        String address = url.trim();
        if (!address.contains("://")) {
            address = "http://" + address;
        }
        startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }

    /** Starts the intent; false when no app handles it. */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w("AppUtils", "No app for " + intent, e);
            return false;
        }
    }

    /** Opens the system settings page of the app (its permissions and notifications). */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        startActivitySafely(context, intent);
    }

    /**
     * Opens the user's mail app on a new message to address. mask is Kotlin's default-argument
     * mask: bit 2 leaves the subject out.
     */
    public static void sendEmail(Context context, String address, String subject, int mask) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        if ((mask & 2) == 0 && subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        startActivitySafely(context, intent);
    }

    public static <T extends Parcelable> T getParcelableExtraCompat(Intent intent, String name, Class<T> type) {
        return IntentCompat.getParcelableExtra(intent, name, type);
    }

    // MARK: - files

    /** A downloaded file of the app: name in folder under the app's files. */
    public static File getAttachmentFile(Context context, String name, String folder) {
        return new File(new File(context.getFilesDir(), folder), name);
    }

    /** An attachment's file, by its file name. */
    public static File getAttachmentsDir(Context context, String fileName) {
        return getAttachmentFile(context, fileName, ATTACHMENTS_FOLDER);
    }

    /** A content uri of the app's file provider for file, which other apps may read or write. */
    public static Uri getUriForFile(Context context, File file, String displayName) {
        return displayName != null
                ? FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file, displayName)
                : FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
    }

    /**
     * Copies the picked content into folder under the app's files and gives its display name with
     * the uri of the copy.
     */
    public static Pair<String, Uri> readFileInfo(Context context, Uri uri, String folder) {
        String displayName = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                displayName = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            Log.w("AppUtils", "No name for " + uri, e);
        }
        if (displayName == null) {
            displayName = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "file";
        }
        String type = context.getContentResolver().getType(uri);
        String extension = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : null;
        int dot = displayName.lastIndexOf('.');
        String baseName = dot > 0 ? displayName.substring(0, dot) : displayName;
        if (extension == null && dot > 0) {
            extension = displayName.substring(dot + 1);
        }
        try {
            File file = AppUtils.createAttachmentFile(context, baseName, extension, folder);
            try (InputStream input = context.getContentResolver().openInputStream(uri);
                 OutputStream output = new FileOutputStream(file)) {
                if (input == null) {
                    throw new IOException("Cannot read " + uri);
                }
                byte[] buffer = new byte[8192];
                for (int read = input.read(buffer); read >= 0; read = input.read(buffer)) {
                    output.write(buffer, 0, read);
                }
            }
            return new Pair<>(displayName, Uri.fromFile(file));
        } catch (IOException | UncheckedIOException e) {
            Log.w("AppUtils", "Cannot copy " + uri, e);
            return new Pair<>(displayName, uri);
        }
    }
}
