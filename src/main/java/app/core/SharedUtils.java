/*
 * Gathers unrelated helpers. Static methods build a line path and dialog fragments with argument
 * bundles, format reminder-offset and duplicate-title text, look up avatars, choose fonts by
 * locale and theme, blend colors, hash and pair numbers, size byte pools, test API levels and
 * build ResourceHelpers. An instance also serves many interfaces at once: most of those methods
 * return their argument, null or false, or do nothing. A few do real work: a list-preference
 * summary, profile-installer result logging, unpooled bitmap allocation, read-only file
 * descriptors, card shadow padding and wrapping of registrar components.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.r_2;

import http2.writer.ByteArrayPool;

import com.google.firebase.components.ComponentRegistrar;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.R;

import d4.CallbackLoader;
import d4.FileOpener;
import d4.LoadRequest;
import d4.LoadResult;
import d4.LoaderFactory;

import dc.OpenerCallback;

import dh.PoolFactory;

import app.dialogs.NumberPickerDialogFragment;

import kotlin.collections.CollectionsKt;
import hf.Intrinsics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;

import lc.InstructorPicker;

import app.widget.Theme;
import app.widget.FontOption;

import app.torlatix.models.Avatar;

import app.data.ResourceHelper;

import yg.AssignmentsViewModel;

import kotlin.text.StringsKt;
import zf.MatchResultHolder;
import zf.GroupCollection;

import app.preferences.support.NotificationTimeDialogFragment;

import b2.ProfileLogger;
import r.ResultCallback;
import a4.BitmapPool;
import h9.ComponentInfo;
import h9.ComponentProcessor;
import o.EventLogger;

import u.CardFrame;
import u.ShadowDrawable;
import u.ShadowPadding;

public class SharedUtils implements r_2, ProfileLogger, ResultCallback, LoaderFactory, FileOpener, BitmapPool, ComponentProcessor, AssignmentsViewModel {
    public static SharedUtils instance;

    public SharedUtils(int i) {
        initialize(i);
    }

    public SharedUtils(int i, int i2) {
        initializeRange(i, i2);
    }

    public SharedUtils() {
    }

    /**
     * A straight segment from (f, f2) to (f3, f4), in a new Path on each call.
     */
    public static Path createLinePath(float f, float f2, float f3, float f4) {
        Path path = new Path();
        path.moveTo(f, f2);
        path.lineTo(f3, f4);
        return path;
    }

    /**
     * The minimum is fixed at 1 whatever the caller passes. i2 is the maximum, i3 the starting
     * value, and i and i4 are string resource ids for the title and the unit, stored under the
     * keys the fragment receives as its arguments.
     */
    public static NumberPickerDialogFragment newNumberPickerDialog(int i, int i2, int i3, int i4) {
        Bundle bundle = new Bundle();
        bundle.putInt("__arg_title_res_id", i);
        bundle.putInt("__arg_min_value", 1);
        bundle.putInt("__arg_max_value", i2);
        bundle.putInt("__arg_value", i3);
        bundle.putInt("__arg_unit_res_id", i4);
        NumberPickerDialogFragment numberPickerDialogFragment = new NumberPickerDialogFragment();
        numberPickerDialogFragment.setArguments(bundle);
        return numberPickerDialogFragment;
    }

    /**
     * A null time leaves the "_arg__time" key out of the bundle rather than storing a placeholder;
     * the delete flag is stored in both cases.
     */
    public static NotificationTimeDialogFragment newNotificationTimeDialog(Long l, boolean z) {
        Bundle bundle = new Bundle();
        if (l != null) {
            bundle.putLong("_arg__time", l.longValue());
        }
        bundle.putBoolean("_arg__can_delete", z);
        NotificationTimeDialogFragment notificationTimeDialogFragment = new NotificationTimeDialogFragment();
        notificationTimeDialogFragment.setArguments(bundle);
        return notificationTimeDialogFragment;
    }

    public static Avatar findAvatar(String str) {
        Object next;
        // Scans Avatar.entries in order and returns the first entry for which Intrinsics.g(id,
        // str) holds, or null when none does or the list is empty.
        Iterator it = Avatar.entries.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (Intrinsics.g(((Avatar) next).id, str)) {
                break;
            }
        }
        return (Avatar) next;
    }

    public static String formatReminderOffset(long j) {
        String str;
        String str2;
        ResourceHelper resourceHelper = getAppResourceHelper();
        long j2 = 60;
        // j is a count of minutes, so j3 is whole hours and j4 the leftover minutes.
        long j3 = j / j2;
        long j4 = j % j2;
        if (j == 0) {
            return resourceHelper.getStringResource(R.string.text_onTime);
        }
        // Below one hour the minute plural is used: 45 gives j3 = 0 and j4 = 45. From one hour up
        // only the hour count is formatted, so 90 gives j3 = 1 and the 30 leftover minutes do not
        // appear.
        if (j3 == 0) {
            // If the plural lookup throws, the trace is printed and the bare number is returned,
            // such as "45", so the caller still gets a string.
            try {
                str2 = resourceHelper.getQuantityStringLong(R.plurals.text_minuteBeforeCount, j4);
            } catch (Exception e) {
                e.printStackTrace();
                str2 = String.valueOf(j4);
            }
            return str2;
        }
        try {
            str = resourceHelper.getQuantityStringLong(R.plurals.text_hourBeforeCount, j3);
        } catch (Exception e2) {
            e2.printStackTrace();
            str = String.valueOf(j3);
        }
        return str;
    }

    public static String nextDuplicateTitle(String str) {
        String format;
        Intrinsics.p(str, "currentTitle");
        // The lookbehind makes the pattern match a trailing run of digits only when " - " comes
        // right before it, so the separator itself is never replaced.
        Pattern compile = Pattern.compile("(?<= - )\\d+$");
        Intrinsics.o(compile, "compile(...)");
        Matcher matcher = compile.matcher(str);
        Intrinsics.o(matcher, "matcher(...)");
        Integer num = null;
        // The first element of the match's group collection is read as the number. A digit run too
        // large for an int makes Integer.parseInt throw NumberFormatException.
        MatchResultHolder matchResultHolder = matcher.find(0) ? new MatchResultHolder(matcher, str) : null;
        if (matchResultHolder != null) {
            if (matchResultHolder.groups == null) {
                matchResultHolder.groups = new GroupCollection(matchResultHolder);
            }
            GroupCollection groupCollection = matchResultHolder.groups;
            Intrinsics.m(groupCollection);
            String str2 = (String) CollectionsKt.firstOrNull(groupCollection);
            if (str2 != null) {
                num = Integer.valueOf(Integer.parseInt(str2));
            }
        }
        // Examples: "Lab - 2" becomes "Lab - 3" and "Lab - 9" becomes "Lab - 10". "Lab" becomes
        // "Lab - 1", and "Lab-2", with no spaces around the dash, becomes "Lab-2 - 1".
        if (num != null) {
            String format2 = String.format("%d", Arrays.copyOf(new Object[]{Integer.valueOf(num.intValue() + 1)}, 1));
            Intrinsics.o(format2, "format(...)");
            // The $ anchor means replaceAll touches only the single trailing number.
            format = compile.matcher(str).replaceAll(format2);
            Intrinsics.o(format, "replaceAll(...)");
        } else {
            format = String.format("%s - %d", Arrays.copyOf(new Object[]{str, 1}, 2));
            Intrinsics.o(format, "format(...)");
        }
        return format;
    }

    public SparseIntArray[] getMappings() {
        return null;
    }

    public boolean isEnabled() {
        return false;
    }

    public InputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return inputConnection;
    }

    public SparseIntArray[] getMappingsFor(Activity activity) {
        return null;
    }

    public SparseIntArray[] resetMappings() {
        return null;
    }

    public void setAllCaps(boolean z) {
    }

    public void setEnabled(boolean z) {
    }

    public void setReplaceAll(boolean z) {
    }

    public void setAttached(boolean z) {
    }

    public void setMaxElevation(EventLogger eventLogger, float f) {
        ShadowDrawable shadowDrawable = (ShadowDrawable) ((Drawable) eventLogger.background);
        boolean useCompatPadding = ((CardFrame) eventLogger.cardView).getUseCompatPadding();
        boolean preventCornerOverlap = eventLogger.getPreventCornerOverlap();
        // The drawable is changed and redrawn only when the elevation or either flag differs,
        // which spares a bounds recompute and an invalidate on repeated identical calls.
        if (f != shadowDrawable.padding || shadowDrawable.insetForPadding != useCompatPadding || shadowDrawable.insetForRadius != preventCornerOverlap) {
            shadowDrawable.padding = f;
            shadowDrawable.insetForPadding = useCompatPadding;
            shadowDrawable.insetForRadius = preventCornerOverlap;
            shadowDrawable.updateBounds(null);
            shadowDrawable.invalidateSelf();
        }
        // Without compat padding the card gets no shadow padding at all; with it, the drawable's
        // just-updated padding and radius are read back.
        if (!((CardFrame) eventLogger.cardView).getUseCompatPadding()) {
            eventLogger.setShadowPadding(0, 0, 0, 0);
            return;
        }
        ShadowDrawable shadowDrawable2 = (ShadowDrawable) ((Drawable) eventLogger.background);
        float f2 = shadowDrawable2.padding;
        float f3 = shadowDrawable2.radius;
        // Both paddings are rounded up to whole pixels, so a computed 4.2 becomes 5. The
        // horizontal value goes to left and right, the vertical one to top and bottom.
        int ceil = (int) Math.ceil(ShadowPadding.calculateHorizontalPadding(f2, f3, eventLogger.getPreventCornerOverlap()));
        int ceil2 = (int) Math.ceil(ShadowPadding.calculateVerticalPadding(f2, f3, eventLogger.getPreventCornerOverlap()));
        eventLogger.setShadowPadding(ceil, ceil2, ceil, ceil2);
    }

    public void onReset() {
    }

    public TransformationMethod getTransformationMethod(TransformationMethod method) {
        return method;
    }

    /**
     * Values 6 through 29 reach initialize unchanged, any other first value becomes 0, and i2 is
     * not read.
     */
    private void initializeRange(int i, int i2) {
        switch (i) {
            case 6:
                initialize(6);
                return;
            case 7:
                initialize(7);
                return;
            case 8:
                initialize(8);
                return;
            case 9:
                initialize(9);
                return;
            case 10:
                initialize(10);
                return;
            case 11:
                initialize(11);
                return;
            case 12:
                initialize(12);
                return;
            case 13:
                initialize(13);
                return;
            case 14:
                initialize(14);
                return;
            case 15:
                initialize(15);
                return;
            case 16:
                initialize(16);
                return;
            case 17:
                initialize(17);
                return;
            case 18:
                initialize(18);
                return;
            case 19:
                initialize(19);
                return;
            case 20:
                initialize(20);
                return;
            case 21:
                initialize(21);
                return;
            case 22:
                initialize(22);
                return;
            case 23:
                initialize(23);
                return;
            case 24:
                initialize(24);
                return;
            case 25:
                initialize(25);
                return;
            case 26:
                initialize(26);
                return;
            case 27:
                initialize(27);
                return;
            case 28:
                initialize(28);
                return;
            case 29:
                initialize(29);
                return;
            default:
                initialize(0);
                return;
        }
    }

    private void initialize(int i) {
    }

    // Cantor pairing of (i, i2)
    public static final int cantorPair(int i, int i2) {
        // With s = i + i2 the result is s(s+1)/2 + i2: (2, 3) gives 15 + 3 = 18 and (3, 2) gives
        // 15 + 2 = 17, so argument order matters. Large inputs overflow int; Math.abs then flips a
        // wrapped negative result, except Integer.MIN_VALUE, which stays negative.
        i += i2;
        return Math.abs(((i + 1) * i) / 2 + i2);
    }

    public static ByteArrayPool createByteArrayPool(int i) {
        // The requested size is clamped to the range 4096 to 1048576: 100 becomes 4096, 2,000,000
        // becomes 1048576, and 65536 stays as it is.
        int min = Math.min(1048576, Math.max(4096, i));
        return new ByteArrayPool(new PoolFactory(), min);
    }

    public static FontOption[] getFontFamilies() {
        String language = Locale.getDefault().getLanguage();
        Intrinsics.o(language, "getLanguage(...)");
        // Only the language code is checked, case-sensitively since ignoreCase is false, so any
        // language starting with "ar" gets the Arabic-script list. Both lists hold six fonts and
        // share their first two.
        return StringsKt.startsWith(language, "ar", false) ? new FontOption[]{FontOption.SYSTEM, FontOption.GOOGLE_SANS, FontOption.EL_MESSIRI, FontOption.Almarai, FontOption.TAJAWAL, FontOption.VAZIRMATN} : new FontOption[]{FontOption.SYSTEM, FontOption.GOOGLE_SANS, FontOption.BITTER, FontOption.DOSIS, FontOption.MUSEO_MODERNO, FontOption.GRAND_STANDER};
    }

    public static FontOption getFontForTheme(Theme theme) {
        Intrinsics.p(theme, "theme");
        String language = Locale.getDefault().getLanguage();
        Intrinsics.o(language, "getLanguage(...)");
        boolean Z = StringsKt.startsWith(language, "ar", false);
        // Ordinals 0 and 3 ignore the locale, while 1, 2, 4 and 5 take the Arabic-script font when
        // the language starts with "ar". Every font chosen here appears in the list
        // getFontFamilies returns for the same language, and an ordinal past 5 throws
        // NoWhenBranchMatchedException.
        switch (theme.ordinal()) {
            case 0:
                return FontOption.GOOGLE_SANS;
            case 1:
                return Z ? FontOption.Almarai : FontOption.BITTER;
            case 2:
                return Z ? FontOption.TAJAWAL : FontOption.DOSIS;
            case 3:
                return FontOption.SYSTEM;
            case 4:
                return Z ? FontOption.VAZIRMATN : FontOption.MUSEO_MODERNO;
            case 5:
                return Z ? FontOption.EL_MESSIRI : FontOption.GRAND_STANDER;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static ResourceHelper getAppResourceHelper() {
        App app = App.instance;
        // Each call builds a new ResourceHelper around the application that
        // InstructorPicker.getApp() returns.
        App app1 = InstructorPicker.getApp();
        return new ResourceHelper(app1);
    }

    public static int blendColors(float f, int i, int i2) {
        // Per channel, f weights the first color and 1 - f the second, and the sum is truncated to
        // int; Color.rgb gives full alpha. For example, f = 0.25 with reds 200 and 100 gives 50 +
        // 75 = 125.
        float f2 = 1.0f - f;
        return Color.rgb((int) ((Color.red(i) * f) + (Color.red(i2) * f2)), (int) ((Color.green(i) * f) + (Color.green(i2) * f2)), (int) ((f * Color.blue(i)) + (f2 * Color.blue(i2))));
    }

    // Position-weighted character hash; 0 for null or empty input
    public static long hashString(String str) {
        if (str == null || str.length() == 0) {
            return 0L;
        }
        int length = str.length();
        // Starting from 37, the character c at 1-based position p adds 41p + 37c: "ab" gives 37 +
        // (41 + 3589) + (82 + 3626) = 7375. The position term does not depend on the character, so
        // reordering the characters leaves the hash unchanged.
        long j = 37;
        int i = 0;
        while (i < length) {
            long j2 = str.charAt(i) * 37;
            i++;
            j += i * 41L + j2;
        }
        return j;
    }

    public static boolean isApiAtLeast23() {
        return Build.VERSION.SDK_INT >= 23;
    }

    public static boolean isApiAtLeast24() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static boolean isApiAtLeast26() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /** The same test as isApiAtLeast33(), as Kotlin code reads it (a property). */
    public static final boolean isApiAtLeast33 = Build.VERSION.SDK_INT >= 33;

    public static boolean isApiAtLeast33() {
        return Build.VERSION.SDK_INT >= 33;
    }

    public static ResourceHelper getResourceHelper(Context context) {
        Intrinsics.p(context, "context");
        return new ResourceHelper(context);
    }

    @Override
    public CharSequence i(Preference preference) {
        ListPreference listPreference = (ListPreference) preference;
        // Returns the list preference's current entry, or the not_set string when that entry is
        // null or empty. A preference that is not a ListPreference makes the cast throw
        // ClassCastException.
        return TextUtils.isEmpty(listPreference.getEntry()) ? listPreference.getContext().getString(R.string.not_set) : listPreference.getEntry();
    }

    @Override
    public void logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void logResultCode(int i, Object obj) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors with obj as the cause, so obj must then be a
        // Throwable or null. Every other code goes to debug, including 9 and unknown codes, which
        // log an empty message.
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        }
    }

    public void onAttach(Activity activity) {
    }

    @Override
    public Object apply(Object obj) {
        return null;
    }

    @Override
    public void trimMemory(int i) {
    }

    @Override
    public Bitmap createBitmap(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        bitmap.recycle();
    }

    /**
     * Closes what openFileDescriptor returns, the type getDataClass reports; any other object
     * makes the cast throw.
     */
    @Override
    public void closeResource(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    @Override
    public LoadResult createRequest(LoadRequest loadRequest) {
        return new CallbackLoader(new OpenerCallback(this, 24), 0);
    }

    @Override
    public Class getDataClass() {
        return ParcelFileDescriptor.class;
    }

    public InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        return inputFilterArr;
    }

    public KeyListener getKeyListener(KeyListener keyListener) {
        return keyListener;
    }

    @Override
    public Bitmap allocateBitmap(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public Object openFileDescriptor(File file) throws FileNotFoundException {
        // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY, so the descriptor is opened read-only,
        // and a missing file raises FileNotFoundException.
        return ParcelFileDescriptor.open(file, 268435456);
    }

    @Override
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        // Keeps the registrar's order. A named component is rebuilt with all its other fields as
        // they were, but its factory becomes an f_2 built from the name and the original
        // component; an unnamed one is added as it is.
        ArrayList arrayList = new ArrayList();
        for (ComponentInfo componentInfo : (List<ComponentInfo>) componentRegistrar.getComponents()) {
            String str = componentInfo.name;
            if (str != null) {
                androidx.fragment.app.f_2 factory = new androidx.fragment.app.f_2(2, str, componentInfo);
                componentInfo = new ComponentInfo(str, componentInfo.dependencies, componentInfo.providedInterfaces, componentInfo.instantiation, componentInfo.type, factory, componentInfo.publishedEvents);
            }
            arrayList.add(componentInfo);
        }
        return arrayList;
    }

    /**
     * The id of a view that a compound view (a MaterialRow) creates for itself: its own id paired
     * with the id of the compound view, so that two rows on one screen give their parts different
     * ids.
     */
    public static int psuedoId(int childId, int parentId) {
        // Child 3 under parent 5 gives (8 * 9) / 2 + 5 = 41, while child 5 under parent 3 gives 36
        // + 3 = 39, so the two orders give different ids.
        return cantorPair(childId, parentId);
    }

    /** The app's resource helper (getAppResourceHelper). */
    public static ResourceHelper getResourceHelper() {
        return getAppResourceHelper();
    }

    public static ResourceHelper resourceHelper(Context context) {
        return getResourceHelper(context);
    }

    public static ResourceHelper getColorResolver(Context context) {
        return getResourceHelper(context);
    }

    /** The app's resources, for the layout direction. */
    public static ResourceHelper getLayoutInfo() {
        return getAppResourceHelper();
    }

    public static boolean isAtLeastTiramisu() {
        return isApiAtLeast33();
    }

    /**
     * The argument is in minutes, since formatReminderOffset divides it by 60 to get hours.
     */
    public static String formatReminderTime(long minutes) {
        return formatReminderOffset(minutes);
    }

    /**
     * Matches the argument against each Avatar's id field, through findAvatar.
     */
    public static Avatar findEntryByName(String id) {
        return findAvatar(id);
    }
}
