/*
 * Static helpers that read typed extras by fixed key from an Intent or Bundle, build
 * package-manager flag objects, and register a back callback. Each reader uses the platform
 * overload that takes a class. That overload returns null both when the key is absent and when the
 * stored value is of another type. All of these platform calls exist only from API level 33, so
 * callers must run on that level or gate on it.
 */
package attendance;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.time.LocalDate;
import java.time.LocalTime;

import app.ui.EditMode;
import app.torlatix.models.AttendanceCategory;
import app.torlatix.models.GradeType;

public abstract class IntentExtras {
    public static PackageManager.ApplicationInfoFlags defaultAppInfoFlags() {
        // Uses the fixed flag value 128L, while the package-info variant below passes 0L.
        return PackageManager.ApplicationInfoFlags.of(128L);
    }

    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static java.io.Serializable readAttendanceCategory(Intent intent) {
        return intent.getSerializableExtra("_arg__attendance_category", AttendanceCategory.class);
    }

    public static java.io.Serializable readLastClassDate(Bundle bundle) {
        return bundle.getSerializable("_arg__last_class", LocalDate.class);
    }

    /**
     * The "ClientCallbackMessenger" key must hold an android.os.Messenger, or null comes back.
     */
    public static Object readClientMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", android.os.Messenger.class);
    }

    public static Object readDialogIntent(Bundle bundle) {
        return bundle.getParcelable("dialog.intent", android.app.PendingIntent.class);
    }

    public static void registerBackCallback(android.window.OnBackInvokedDispatcher onBackInvokedDispatcher, android.window.OnBackInvokedCallback onBackCallback) {
        // Priority 1000000 is above the platform default of 0, so this callback gets back events
        // before callbacks registered at default priority.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, onBackCallback);
    }

    /**
     * Keys differ in prefix form: "_arg__date" here and "__arg_date" in readDateArg, and the same
     * holds for time and mode. A value put under one key is therefore not found by the other
     * reader.
     */
    public static java.io.Serializable readDate(Intent intent) {
        return intent.getSerializableExtra("_arg__date", LocalDate.class);
    }

    public static java.io.Serializable readNextClassDate(Bundle bundle) {
        return bundle.getSerializable("_arg__next_class", LocalDate.class);
    }

    public static java.io.Serializable readTime(Intent intent) {
        return intent.getSerializableExtra("_arg__time", LocalTime.class);
    }

    public static java.io.Serializable readModeArg(Intent intent) {
        return intent.getSerializableExtra("__arg_mode", EditMode.class);
    }

    public static java.io.Serializable readDateArg(Intent intent) {
        return intent.getSerializableExtra("__arg_date", LocalDate.class);
    }

    public static java.io.Serializable readTimeArg(Intent intent) {
        return intent.getSerializableExtra("__arg_time", LocalTime.class);
    }

    public static java.io.Serializable readGradeType(Intent intent) {
        return intent.getSerializableExtra("_arg__grade_type", GradeType.class);
    }

    public static java.io.Serializable readSelectedDate(Intent intent) {
        return intent.getSerializableExtra("_arg__selected_date", LocalDate.class);
    }

    public static java.io.Serializable readMode(Intent intent) {
        return intent.getSerializableExtra("_arg__mode", EditMode.class);
    }

    public static java.io.Serializable readDueDate(Intent intent) {
        return intent.getSerializableExtra("_arg__due_date", LocalDate.class);
    }
}
