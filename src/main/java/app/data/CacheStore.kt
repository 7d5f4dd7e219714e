/*
 * Reads and writes the app's local state through Android SharedPreferences, split across several
 * named stores. The app shared store holds JSON-encoded lists of cached records. The default store
 * holds user settings, and the core, widget and alarm stores each have their own accessor. Each
 * save encodes a whole list with the shared json instance and stores it with apply; the matching
 * getter decodes it, falling back to an empty list and passing the raw text and exception to
 * q8.b_2 when decoding fails. Several getters also write a default or move an old key into its new
 * place on first read, so reading can change stored state.
 */
package app.data

import android.content.Context
import android.content.SharedPreferences
import app.torlatix.models.Announcement
import app.torlatix.models.Assignment
import app.torlatix.models.Attendance
import app.torlatix.models.CourseClass
import app.torlatix.models.Event
import app.torlatix.models.Exam
import app.torlatix.models.Grade
import app.torlatix.models.Holiday
import app.torlatix.models.Instructor
import app.torlatix.models.PollAnswer
import models.Purchase2 as Purchase
import app.torlatix.models.Semester
import app.torlatix.models.Subject
import app.torlatix.models.Task2 as Task
import app.ui.BaseActivity
import app.util.AppUtils
import app.util.toArrayList
import app.widget.FontOption
import app.widget.Theme
import app.widget.singletonListOf
import java.time.LocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ui.calendar.CalendarMode

@JvmField
internal val json = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
    useAlternativeNames = false
}

/**
 * Only the app shared and widget stores are cleared. Default settings, the core store holding the
 * run counter, and alarm preferences all survive.
 */
internal fun Context.clearCache() {
    getAppSharedPreferences().edit().clear().apply()
    getWidgetPreferences().edit().clear().apply()
}

internal fun Context.getAlarmPreferences(): SharedPreferences {
    return getSharedPreferences("APP_ALARM_PREFERENCES", Context.MODE_PRIVATE)
}

/**
 * The setting holds a FontOption ordinal as a string. When it is unset, the font paired with the
 * current theme is chosen and its ordinal saved, so later theme changes no longer move the font.
 * For example, a paired font with ordinal 2 stores "2" and returns entries[2]. Reordering
 * FontOption entries therefore changes which font a stored value maps to.
 */
internal fun Context.getAppFont(): FontOption {
    return FontOption.entries[(getDefaultPreferences().getString("key_general__app_font", null) ?: run {
        FontOption.getFontForTheme(getAppTheme()).ordinal.toString()
            .also { getDefaultPreferences().edit().putString("key_general__app_font", it).apply() }
    }).toInt()]
}

/**
 * This is the file name the androidx default PreferenceManager uses, so a settings screen built on
 * it and these getters share one store.
 */
internal fun Context.getDefaultPreferences(): SharedPreferences {
    return getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)
}

/**
 * Works like getAppFont: an absent setting is filled with the ordinal of Theme.DEFAULT and saved,
 * and the stored string indexes Theme.entries.
 */
internal fun Context.getAppTheme(): Theme {
    return Theme.entries[(getDefaultPreferences().getString("key_general__app_theme", null) ?: run {
        Theme.DEFAULT.ordinal.toString()
            .also { getDefaultPreferences().edit().putString("key_general__app_theme", it).apply() }
    }).toInt()]
}

/**
 * A cached list that fails to decode arrives here as empty, so this then returns null.
 */
internal fun Context.getActivePurchase(): Purchase? {
    return getCachePurchases().let {
        // The first purchase AppUtils.isAvailable accepts wins. Otherwise the last cached one is
        // returned, or null when none is cached.
        it.firstOrNull { AppUtils.isAvailable(it) } ?: it.lastOrNull()
    }
}

/**
 * A missing key skips decoding and yields null. A value that fails to decode is reported and also
 * yields null, so callers cannot tell the two cases apart.
 */
internal fun Context.getCacheAnnouncement(): Announcement? {
    val string = getAppSharedPreferences().getString("__cache_announcement", null)

    try {
        return string?.let {
            json.decodeFromString(it)
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
        // The raw text is handed over only when a value was stored, and always before the
        // exception.
        string?.let { q8.b_2.k().a(string) }
        q8.b_2.k().b(exception)
    }
    return null
}

/**
 * The "[]" default makes an unset key decode to an empty list. The element type comes from the
 * return type through the reified decodeFromString. On malformed JSON the bad value stays stored
 * until the next saveCacheAssignments overwrites it.
 */
internal fun Context.getCacheAssignments(): List<Assignment> {
    val string = getAppSharedPreferences().getString("__cache_assignments", "[]")

    return try {
        json.decodeFromString(string ?: "[]")
    } catch (exception: Exception) {
        exception.printStackTrace()
        string?.let { q8.b_2.k().a(string) }
        q8.b_2.k().b(exception)
        listOf()
    }
}

/**
 * Same read pattern as getCacheAssignments, under the classes key.
 */
internal fun Context.getCacheClasses(): List<CourseClass> {
    val string = getAppSharedPreferences().getString("__cache_classes", "[]")

    return try {
        json.decodeFromString(string ?: "[]")
    } catch (exception: Exception) {
        exception.printStackTrace()
        string?.let { q8.b_2.k().a(string) }
        q8.b_2.k().b(exception)
        listOf()
    }
}

/**
 * Same read pattern as getCacheAssignments, under the events key.
 */
internal fun Context.getCacheEvents(): List<Event> {
    val string = getAppSharedPreferences().getString("__cache_events", "[]")

    return try {
        json.decodeFromString(string ?: "[]")
    } catch (exception: Exception) {
        exception.printStackTrace()
        string?.let { q8.b_2.k().a(string) }
        q8.b_2.k().b(exception)
        listOf()
    }
}

/**
 * Same read pattern as getCacheAssignments, under the exams key.
 */
internal fun Context.getCacheExams(): List<Exam> {
    val string = getAppSharedPreferences().getString("__cache_exams", "[]")

    return try {
        json.decodeFromString(string ?: "[]")
    } catch (exception: Exception) {
        exception.printStackTrace()
        string?.let { q8.b_2.k().a(string) }
        q8.b_2.k().b(exception)
        listOf()
    }
}

/**
 * Same read pattern as getCacheAssignments, under the holidays key.
 */
internal fun Context.getCacheHolidays(): List<Holiday> {
    val string = getAppSharedPreferences().getString("__cache_holidays", "[]")

    return try {
        json.decodeFromString(string ?: "[]")
    } catch (exception: Exception) {
        exception.printStackTrace()
        string?.let { q8.b_2.k().a(string) }
        q8.b_2.k().b(exception)
        listOf()
    }
}

/**
 * Same read pattern as getCacheAssignments, under the instructors key.
 */
internal fun Context.getCacheInstructors(): List<Instructor> {
    val string = getAppSharedPreferences().getString("__cache_instructors", "[]")

    return try {
        json.decodeFromString(string ?: "[]")
    } catch (exception: Exception) {
        exception.printStackTrace()
        string?.let { q8.b_2.k().a(string) }
        q8.b_2.k().b(exception)
        listOf()
    }
}

/**
 * The key holds PollAnswer objects, each an id with its answer, as written by addParticipatedPoll.
 */
internal fun Context.getParticipatedPollIds(): List<PollAnswer> {
    val string = getAppSharedPreferences().getString("__participated_poll_ids", "[]")

    return try {
        json.decodeFromString(string ?: "[]")
    } catch (exception: Exception) {
        exception.printStackTrace()
        string?.let { q8.b_2.k().a(string) }
        q8.b_2.k().b(exception)
        listOf()
    }
}

internal fun Context.getAppSharedPreferences(): SharedPreferences {
    return getSharedPreferences("APP_SHARED_PREFERENCES", Context.MODE_PRIVATE)
}

/**
 * getActivePurchase reads through here, so its result follows whatever saveCachePurchases last
 * stored.
 */
internal fun Context.getCachePurchases(): List<Purchase> {
    val string = getAppSharedPreferences().getString("__cache_purchases", "[]")

    return try {
        json.decodeFromString(string ?: "[]")
    } catch (exception: Exception) {
        exception.printStackTrace()
        string?.let { q8.b_2.k().a(string) }
        q8.b_2.k().b(exception)
        listOf()
    }
}

internal fun Context.getCacheTasks(): List<Task> {
    val string = getAppSharedPreferences().getString("__cache_tasks", "[]")

    return try {
        json.decodeFromString(string ?: "[]")
    } catch (exception: Exception) {
        exception.printStackTrace()
        string?.let { q8.b_2.k().a(string) }
        q8.b_2.k().b(exception)
        listOf()
    }
}

/**
 * Stored as a string set of indexes into Feature.allFeatures. For example, {"0","3"} maps to
 * allFeatures[0] and allFeatures[3]. An unset key gives Feature.defaultFeatures, and the result
 * keeps no order.
 */
internal fun Context.getCalendarIndicators(): Set<Feature> {
    return getDefaultPreferences()
        .getStringSet("key_calendar__calendar_indicators", null)
        ?.map { Feature.allFeatures[it.toInt()] }
        ?.toSet()
        ?: Feature.defaultFeatures
}

internal fun Context.getCalendarMode(): CalendarMode {
    // migrates the old week view flag to the calendar mode preference
    val mode = getDefaultPreferences().getString("key_calendar__calendar_mode", null) ?: run {
        // The legacy flag defaults to true, so a user who never had it is migrated to WEEKLY.
        val oldMode = getAppSharedPreferences().getBoolean("__week_view", true)
        (if (oldMode) CalendarMode.WEEKLY else CalendarMode.MONTHLY).key
            .also {
                getDefaultPreferences().edit().putString("key_calendar__calendar_mode", it).apply()
                getAppSharedPreferences().edit().remove("__week_view").apply()
            }
    }

    // A stored key that matches no CalendarMode falls back to WEEKLY.
    return CalendarMode.entries.firstOrNull { it.key == mode } ?: CalendarMode.WEEKLY
}

internal fun Context.getCorePreferences(): SharedPreferences {
    return getSharedPreferences("APP_CORE_PREFERENCES", Context.MODE_PRIVATE)
}

/**
 * The default of 45 applies only while the key is absent; getSemesterDuration and getExamDuration
 * work the same with 84 and 30.
 */
internal fun Context.getClassDuration(): Long {
    return getDefaultPreferences().getLong("key_durations__class_duration", 45)
}

internal fun Context.getExamDuration(): Long {
    return getDefaultPreferences().getLong("key_durations__exam_duration", 30)
}

internal fun Context.getSemesterDuration(): Long {
    return getDefaultPreferences().getLong("key_durations__semester_duration", 84)
}

internal fun Context.getDisplayedAnnouncementIds(): List<String> {
    val string = getAppSharedPreferences().getString("__displayed_announcement_ids", "[]")

    return try {
        json.decodeFromString(string ?: "[]")
    } catch (exception: Exception) {
        exception.printStackTrace()
        string?.let { q8.b_2.k().a(string) }
        q8.b_2.k().b(exception)
        listOf()
    }
}

/**
 * The setting is a JSON list of Longs.
 */
internal fun Context.getEventNotifications(): List<Long> {
    val string = getDefaultPreferences().getString("key_events__notifications", null)

    return if (string != null) {
        try {
            json.decodeFromString(string)
        } catch (exception: Exception) {
            exception.printStackTrace()
            listOf()
        }
    } else {
        // On first read the older single reminder duration, a string defaulting to "10", becomes a
        // one-element list that is saved under the list key. For example, a stored "15" writes
        // "[15]" and returns [15]; later reads use only the list key.
        val reminderDuration = getDefaultPreferences().getString("key_events__reminder_duration", "10")?.toLong() ?: 10L

        getDefaultPreferences().edit()
            .putString("key_events__notifications", json.encodeToString(singletonListOf(reminderDuration)))
            .apply()

        singletonListOf(reminderDuration)
    }
}

/**
 * Mirrors getEventNotifications for exams, with a legacy default of "30".
 */
internal fun Context.getExamNotifications(): List<Long> {
    val string = getDefaultPreferences().getString("key_exams__notifications", null)

    return if (string != null) {
        try {
            json.decodeFromString(string)
        } catch (exception: Exception) {
            exception.printStackTrace()
            listOf()
        }
    } else {
        val reminderDuration = getDefaultPreferences().getString("key_exams__reminder_duration", "30")?.toLong() ?: 30L

        getDefaultPreferences().edit()
            .putString("key_exams__notifications", json.encodeToString(singletonListOf(reminderDuration)))
            .apply()

        singletonListOf(reminderDuration)
    }
}

internal fun Context.getDaySummaryNotifyAt(): LocalTime {
    // LocalTime.parse expects ISO text such as "07:00", which is also the default used when the
    // key is absent.
    return LocalTime.parse(getDefaultPreferences().getString("key_day_summary__notify_at", "07:00"))
}

internal fun Context.getAssignmentReminderTime(): LocalTime {
    return LocalTime.parse(getDefaultPreferences().getString("key_assignments__reminder_time", "09:00"))
}

internal fun Context.getRunTimes(): Int {
    // moves a run counter left in the app shared preferences over to the core preferences
    return getCorePreferences().getInt("__run_times", 0).let { corePreferencesRunTimes ->
        if (corePreferencesRunTimes == 0) {
            // This branch is reached only while the core counter is 0. The old value is copied and
            // then removed, so the move happens once. For example, core 0 and app 12 stores 12 in
            // core and returns 12; when both are 0 the result is 0.
            getAppSharedPreferences().getInt("__run_times", 0).let { appSharedPreferencesRunTimes ->
                if (appSharedPreferencesRunTimes != 0) {
                    getCorePreferences().edit().putInt("__run_times", appSharedPreferencesRunTimes).apply()
                    getAppSharedPreferences().edit().remove("__run_times").apply()
                    appSharedPreferencesRunTimes
                } else
                    corePreferencesRunTimes
            }
        } else
            corePreferencesRunTimes
    }
}

internal fun Context.getWidgetPreferences(): SharedPreferences {
    return getSharedPreferences("APP_WIDGET_PREFERENCES", Context.MODE_PRIVATE)
}

// MARK: - save and add

internal fun Context.addParticipatedPoll(id: String, answer: String) {
    // Empty ids or answers are dropped without writing anything.
    if (id.isEmpty() || answer.isEmpty())
        return

    // Read-modify-write of the whole list. Duplicates are not checked, so answering the same id
    // twice stores two entries. If the stored list fails to decode, it is rewritten with only the
    // new answer.
    getParticipatedPollIds().toArrayList().apply {
        add(PollAnswer(id, answer))
    }.apply {
        json.encodeToString(this).let {
            getAppSharedPreferences().edit().putString("__participated_poll_ids", it).apply()
        }
    }
}

internal fun BaseActivity.saveAnonymousPurchase() {
    // The value is encoded as null through a nullable Purchase serializer, so the key holds the
    // JSON text null instead of being removed.
    getAppSharedPreferences().edit()
        .putString("__anonymous_purchase", json.encodeToString((Purchase.Companion.serializer() as KSerializer<Purchase>).nullable, null)).apply()
}

internal fun Context.saveCacheAnnouncement(announcement: Announcement?) {
    // A null announcement is stored as the JSON text null, not as a removed key.
    getAppSharedPreferences().edit().putString("__cache_announcement", json.encodeToString(announcement)).apply()
}

internal fun Context.saveCacheAssignments(assignments: List<Assignment>) {
    // Each save replaces the previous list whole. apply updates the in-memory preferences at once
    // and writes the file in the background, so a getter called right after sees the new list.
    json.encodeToString(assignments).let {
        getAppSharedPreferences().edit().putString("__cache_assignments", it).apply()
    }
}

internal fun Context.saveCacheAttendance(attendance: List<Attendance>) {
    // Same write pattern as saveCacheAssignments, under the attendance key.
    json.encodeToString(attendance).let {
        getAppSharedPreferences().edit().putString("__cache_attendance", it).apply()
    }
}

internal fun Context.saveCacheClasses(classes: List<CourseClass>) {
    json.encodeToString(classes).let {
        getAppSharedPreferences().edit().putString("__cache_classes", it).apply()
    }
}

internal fun Context.saveCurrentSemester(semester: Semester?) {
    // As with announcements, a null semester is written as the JSON text null.
    getAppSharedPreferences().edit().putString("__cache_current_semester", json.encodeToString(semester)).apply()
}

internal fun Context.saveCacheEvents(events: List<Event>) {
    json.encodeToString(events).let {
        getAppSharedPreferences().edit().putString("__cache_events", it).apply()
    }
}

internal fun Context.saveCacheExams(exams: List<Exam>) {
    json.encodeToString(exams).let {
        getAppSharedPreferences().edit().putString("__cache_exams", it).apply()
    }
}

/**
 * Same write pattern as saveCacheAssignments, under the grades key.
 */
internal fun Context.saveCacheGrades(grades: List<Grade>) {
    json.encodeToString(grades).let {
        getAppSharedPreferences().edit().putString("__cache_grades", it).apply()
    }
}

internal fun Context.saveCacheHolidays(holidays: List<Holiday>) {
    json.encodeToString(holidays).let {
        getAppSharedPreferences().edit().putString("__cache_holidays", it).apply()
    }
}

internal fun Context.saveCacheInstructors(instructors: List<Instructor>) {
    json.encodeToString(instructors).let {
        getAppSharedPreferences().edit().putString("__cache_instructors", it).apply()
    }
}

internal fun Context.saveCachePurchases(purchases: List<Purchase>) {
    // The next getActivePurchase call chooses from this list.
    json.encodeToString(purchases).let {
        getAppSharedPreferences().edit().putString("__cache_purchases", it).apply()
    }
}

internal fun Context.saveCacheSemesters(semesters: List<Semester>) {
    // Same write pattern as saveCacheAssignments, under the semesters key.
    json.encodeToString(semesters).let {
        getAppSharedPreferences().edit().putString("__cache_semesters", it).apply()
    }
}

internal fun Context.saveCacheSubjects(subjects: List<Subject>) {
    // Same write pattern as saveCacheAssignments, under the subjects key.
    json.encodeToString(subjects).let {
        getAppSharedPreferences().edit().putString("__cache_subjects", it).apply()
    }
}

internal fun Context.saveCacheTasks(tasks: List<Task>) {
    // Paired with getCacheTasks, which decodes this key back into Task values.
    json.encodeToString(tasks).let {
        getAppSharedPreferences().edit().putString("__cache_tasks", it).apply()
    }
}
