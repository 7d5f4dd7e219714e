@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import app.torlatix.models.Assignment
import app.torlatix.models.Attachment
import app.torlatix.models.Attendance
import app.torlatix.models.CourseClass
import app.torlatix.models.Exam
import app.torlatix.models.Grade
import app.torlatix.models.GradingSystem
import app.torlatix.models.Holiday
import app.torlatix.models.Instructor
import app.torlatix.models.Semester
import app.torlatix.models.Subject
import app.torlatix.models.Task2
import com.google.firebase.Timestamp
import com.valmevel.torlatix.AgendaWidget
import com.valmevel.torlatix.App
import com.valmevel.torlatix.R
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.UUID

// Top-level helpers of the app (AppUtilsKt to the Java code).

/** A read-only list holding only element. */
fun <T> singletonListOf(element: T): List<T> = listOf(element)

/** A read-only list of the given elements, in order (Java callers pass an array or varargs). */
fun <T> listOfArray(vararg elements: T): List<T> = listOf(*elements)

/**
 * After the records changed: on the main thread, every agenda widget on the home screen reloads
 * its list, and the reminders are set again shortly after from the records as now cached.
 */
fun postToMainThread() {
    val app = App.instance ?: return
    runOrPostDelayed(app, false)
    Handler(Looper.getMainLooper()).post {
        val manager = AppWidgetManager.getInstance(app)
        val ids = manager.getAppWidgetIds(ComponentName(app, AgendaWidget::class.java))
        if (ids.isNotEmpty()) {
            manager.notifyAppWidgetViewDataChanged(ids, R.id.listView)
        }
    }
}


/**
 * The document the store keeps for a record: its fields under the names the record's map
 * constructor reads, dates and times as store timestamps, enums by their stored codes, and the
 * subject and instructor as nested documents. withId adds the uuid as "id": nested records carry
 * their id that way, while a stored document's id is the record's uuid.
 */
fun toMap(record: Any, withId: Boolean): Map<String, Any?> {
    val map = LinkedHashMap<String, Any?>()
    when (record) {
        is Subject -> {
            if (withId) map["id"] = record.uuid
            map["title"] = record.title
            map["color"] = record.color.key
            map["location"] = record.location
            map["instructor"] = record.instructor?.let { toMap(it, true) }
            map["description"] = record.description
            map["createdAt"] = timestampOf(record.createdAt)
        }
        is Instructor -> {
            if (withId) map["id"] = record.uuid
            map["avatar"] = record.avatar?.id
            map["name"] = record.name
            map["affiliation"] = record.specialization
            map["officeLocations"] = record.officeLocation
            map["officeHours"] = record.officeHours
            map["emails"] = record.emails
            map["phones"] = record.phones
            map["websites"] = record.urls
            map["createdAt"] = timestampOf(record.createdAt)
        }
        is CourseClass -> {
            if (withId) map["id"] = record.uuid
            map["title"] = record.title
            map["course"] = record.subject?.let { toMap(it, true) }
            map["type"] = record.type.type
            map["repeats"] = record.repeatType.value
            map["days"] = record.days.map { it.name.lowercase() }
            map["date"] = record.date?.let { timestampOf(it) }
            map["startTime"] = timestampOf(record.startTime)
            map["endTime"] = timestampOf(record.endTime)
            map["isLocationInherited"] = false
            map["location"] = record.location
            map["isInstructorInherited"] = false
            map["instructor"] = record.instructor?.let { toMap(it, true) }
            map["cancelledSchedules"] = record.cancelledEventUuids
            map["createdAt"] = timestampOf(record.createdAt)
        }
        is Assignment -> {
            if (withId) map["id"] = record.uuid
            map["title"] = record.title
            map["description"] = record.description
            map["course"] = record.subject?.let { toMap(it, true) }
            map["dueDate"] = timestampOf(record.dueDate)
            map["reminder"] = record.reminder?.let { timestampOf(it) }
            map["isImportant"] = record.isImportant
            map["isCompleted"] = record.isCompleted
            map["attachments"] = record.attachments.map { toMap(it as Any, true) }
            map["createdAt"] = timestampOf(record.createdAt)
        }
        is Attachment -> {
            map["uuid"] = record.uuid
            map["name"] = record.name
            map["mime"] = record.mime
            map["fileName"] = record.fileName
        }
        is Exam -> {
            if (withId) map["id"] = record.uuid
            map["title"] = record.title
            map["course"] = record.subject?.let { toMap(it, true) }
            map["date"] = timestampOf(record.date)
            map["startTime"] = timestampOf(record.startTime)
            map["endTime"] = timestampOf(record.endTime)
            map["location"] = record.location
            map["createdAt"] = timestampOf(record.createdAt)
        }
        is Grade -> {
            if (withId) map["id"] = record.uuid
            map["value"] = record.value
            map["course"] = record.subject?.let { toMap(it, true) }
            map["date"] = timestampOf(record.date)
            map["type"] = record.gradeType.key
            map["weight"] = record.weight?.toPlainString()
            map["gradingSystem"] = record.gradingSystem.key
            map["description"] = record.description
            map["createdAt"] = timestampOf(record.createdAt)
        }
        is Holiday -> {
            if (withId) map["id"] = record.uuid
            map["title"] = record.title
            map["type"] = record.holidayType.serialName
            map["date"] = timestampOf(record.startDate)
            map["duration"] = record.duration.toLong()
            map["excludedDates"] = record.excludedDates.map { timestampOf(it as LocalDate) }
            map["createdAt"] = timestampOf(record.createdAt)
        }
        is Semester -> {
            if (withId) map["id"] = record.uuid
            map["title"] = record.title
            map["startDate"] = timestampOf(record.startDate)
            map["endDate"] = timestampOf(record.endDate)
            map["isCurrentSemester"] = record.isCurrentSemester
            map["createdAt"] = timestampOf(record.createdAt)
        }
        is Task2 -> {
            if (withId) map["id"] = record.uuid
            map["index"] = record.index.toString()
            map["title"] = record.title
            map["details"] = record.details
            map["parent"] = record.parent
            map["isFlagged"] = record.isFlagged
            map["isCompleted"] = record.isCompleted
            map["date"] = record.date?.let { timestampOf(it) }
            map["reminder"] = record.reminder?.let { timestampOf(it) }
            map["location"] = record.location
            map["attachments"] = record.attachments.map { toMap(it as Any, true) }
            map["createdAt"] = timestampOf(record.createdAt)
        }
        is Attendance -> {
            if (withId) map["id"] = record.uuid
            map["course"] = record.subject?.let { toMap(it, true) }
            map["category"] = record.category.value
            map["date"] = timestampOf(record.date)
            map["time"] = record.time?.let { timestampOf(it) }
            map["excused"] = record.excused
            map["notes"] = record.notes
            map["createdAt"] = timestampOf(record.createdAt)
        }
        else -> throw IllegalArgumentException("No document form for " + record.javaClass.name)
    }
    return map
}

private fun timestampOf(dateTime: LocalDateTime): Timestamp {
    val instant = dateTime.atZone(ZoneId.systemDefault()).toInstant()
    return Timestamp(instant.epochSecond, instant.nano)
}

private fun timestampOf(date: LocalDate): Timestamp = timestampOf(date.atStartOfDay())

/** A time of day is kept on the first day of the epoch; only its time is read back. */
private fun timestampOf(time: LocalTime): Timestamp = timestampOf(LocalDate.EPOCH.atTime(time))

/**
 * The style of a color theme. Every BaseActivity sets it before its views are inflated, on create
 * and again on resume.
 */
fun getThemeStyleRes(theme: Theme): Int = when (theme) {
    Theme.STUDY -> R.style.AppTheme_Study
    Theme.NEWSPAPER -> R.style.AppTheme_Newspaper
    Theme.ROSE -> R.style.AppTheme_Rose
    Theme.BUSINESS -> R.style.AppTheme_Business
    Theme.GALAXY -> R.style.AppTheme_Galaxy
    Theme.NATURE -> R.style.AppTheme_Nature
}

/**
 * The range of a grading system as its list shows it, lowest to highest as the scale runs:
 * "0 - 100", "6 - 1"; the scales that take + and - modifiers add "(+/-)".
 */
fun getGradeRangeLabel(system: GradingSystem): String {
    val parts = system.key.split("_")
    val range = "${parts[0]} - ${parts[1]}"
    return if (parts.size > 2) "$range (+/-)" else range
}

/**
 * The theme overlay that sets a font option's family, applied over the app theme, or null for the
 * system font. No font files are bundled, so each option takes the nearest family the device has.
 */
fun getFontStyleRes(font: FontOption): Int? = when (font) {
    FontOption.SYSTEM -> null
    FontOption.GOOGLE_SANS -> R.style.FontOverlay_GoogleSans
    FontOption.BITTER -> R.style.FontOverlay_Bitter
    FontOption.DOSIS -> R.style.FontOverlay_Dosis
    FontOption.MUSEO_MODERNO -> R.style.FontOverlay_MuseoModerno
    FontOption.GRAND_STANDER -> R.style.FontOverlay_Grandstander
    FontOption.EL_MESSIRI -> R.style.FontOverlay_ElMessiri
    FontOption.Almarai -> R.style.FontOverlay_Almarai
    FontOption.TAJAWAL -> R.style.FontOverlay_Tajawal
    FontOption.VAZIRMATN -> R.style.FontOverlay_Vazirmatn
}

/** A new modifiable list of the given elements, in order. */
fun <T> arrayListOf(elements: Array<T>): ArrayList<T> = ArrayList(elements.asList())

/**
 * A new task like task, for the add screen: a new uuid, not done, no reminder, created now; its
 * title, notes, date, flag, place and attachments stay.
 */
fun duplicate(task: Task2): Task2 =
    // index, title, details, parent, isFlagged, date, location and attachments (0x6BE) stay
    Task2.copy(task, UUID.randomUUID().toString(), null, false, false, null, null, LocalDateTime.now(), 0x6BE)

/** The name of a color theme, as the theme list shows it. */
fun Theme.getThemeNameRes(): Int = when (this) {
    Theme.STUDY -> R.string.theme_study
    Theme.NEWSPAPER -> R.string.theme_newspaper
    Theme.ROSE -> R.string.theme_rose
    Theme.BUSINESS -> R.string.theme_business
    Theme.GALAXY -> R.string.theme_galaxy
    Theme.NATURE -> R.string.theme_nature
}

/**
 * An error that no subscriber handles: printed, then handed to the thread's uncaught exception
 * handler, which ends the app as any other uncaught exception does.
 */
fun onError(error: Throwable) {
    error.printStackTrace()
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler?.uncaughtException(thread, error)
}

/** Tells onExpandChanged when the search item opens (true) or closes (false); both go on. */
fun setSearchExpandListener(item: MenuItem, onExpandChanged: (MenuItem, Boolean) -> Any?) {
    item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
        override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
            onExpandChanged(menuItem, true)
            return true
        }

        override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
            onExpandChanged(menuItem, false)
            return true
        }
    })
}

/**
 * A grading system's scale: its key is "worst_best" ("0_100", "6_1"), with "_modifiers" when a
 * grade may carry + or -.
 */
private class GradeScale(val worst: BigDecimal, val best: BigDecimal, val modifiers: Boolean)

private fun scaleOf(system: GradingSystem): GradeScale {
    val parts = system.key.split("_")
    return GradeScale(BigDecimal(parts[0]), BigDecimal(parts[1]), parts.size > 2)
}

/**
 * The number a grade stands for, or null when it is no grade of the system. On scales with
 * modifiers "2+" is a quarter better than 2 and "2-" a quarter worse.
 */
private fun gradeNumber(system: GradingSystem, value: String): BigDecimal? {
    val scale = scaleOf(system)
    var text = value.trim().replace(',', '.')
    var modifier = BigDecimal.ZERO
    if (scale.modifiers && (text.endsWith("+") || text.endsWith("-"))) {
        val step = BigDecimal("0.25").multiply(BigDecimal((scale.best - scale.worst).signum()))
        modifier = if (text.endsWith("+")) step else step.negate()
        text = text.dropLast(1).trim()
    }
    val number = text.toBigDecimalOrNull() ?: return null
    val result = number + modifier
    return if (result < scale.worst.min(scale.best) || result > scale.worst.max(scale.best)) null else result
}

/** Whether value is a grade of the system: a number within its scale (with + or - if it takes them). */
fun isValidGrade(system: GradingSystem, value: String?): Boolean = value != null && gradeNumber(system, value) != null

/**
 * A grade of one system on another: its place between the worst and the best grade of its scale,
 * at the same place on the other scale, to two decimals at most. Null when value is no grade of
 * from.
 */
fun convertGrade(from: GradingSystem, value: String?, to: GradingSystem): String? {
    if (value == null) return null
    if (from == to) return value.takeIf { gradeNumber(from, it) != null }
    val number = gradeNumber(from, value) ?: return null
    val source = scaleOf(from)
    val target = scaleOf(to)
    val place = (number - source.worst).divide(source.best - source.worst, MathContext.DECIMAL64)
    val converted = target.worst + place * (target.best - target.worst)
    return converted.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}
