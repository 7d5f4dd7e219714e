@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.widget

import android.content.Context
import app.data.getCacheAssignments
import app.data.getCacheEvents
import app.data.getCacheExams
import app.data.getCacheTasks
import app.data.getWidgetPreferences
import app.data.json
import app.torlatix.models.EventStatus
import app.torlatix.models.Subject
import app.torlatix.models.SubjectColor
import com.valmevel.torlatix.R
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

// The agenda widget's own state (its selected day and last size per widget id) and its rows.

private const val KEY_SELECTED_DAYS = "__agenda_widget_selected_days"
private const val KEY_WIDGET_SIZES = "__agenda_widget_sizes"

@Suppress("UNCHECKED_CAST")
private val selectedDaysSerializer =
    ListSerializer(SelectedDayContainer.Companion.serializer() as KSerializer<SelectedDayContainer>)

@Suppress("UNCHECKED_CAST")
private val widgetSizesSerializer =
    ListSerializer(WidgetSizeContainer.Companion.serializer() as KSerializer<WidgetSizeContainer>)

private fun loadSelectedDays(context: Context): List<SelectedDayContainer> {
    val stored = context.getWidgetPreferences().getString(KEY_SELECTED_DAYS, null) ?: return emptyList()
    return try {
        json.decodeFromString(selectedDaysSerializer, stored)
    } catch (exception: Exception) {
        exception.printStackTrace()
        emptyList()
    }
}

/**
 * The day a widget shows, in days from today (0 = today, up to 4). A day chosen on an earlier date
 * keeps pointing at the same calendar day until that day is past, then the widget is back on today.
 */
fun getSelectedDayOffset(context: Context, appWidgetId: Int): Long {
    val selection = loadSelectedDays(context).firstOrNull { it.id == appWidgetId }?.day ?: return 0L
    val daysSince = ChronoUnit.DAYS.between(selection.date, LocalDate.now())
    return (selection.selectedDay - daysSince).coerceAtLeast(0L)
}

/** Stores the day a widget shows (days from today), replacing its earlier choice. */
fun saveSelectedDays(context: Context, appWidgetId: Int, selectedDay: Int) {
    val days = loadSelectedDays(context).filter { it.id != appWidgetId } +
        SelectedDayContainer(appWidgetId, SelectedDay(selectedDay, LocalDate.now()))
    context.getWidgetPreferences().edit()
        .putString(KEY_SELECTED_DAYS, json.encodeToString(selectedDaysSerializer, days))
        .apply()
}

/** The last size stored for each widget (AgendaWidget.updateMonthAndStoreSize writes them). */
fun loadWidgetSizes(context: Context): List<WidgetSizeContainer> {
    val stored = context.getWidgetPreferences().getString(KEY_WIDGET_SIZES, null) ?: return emptyList()
    return try {
        json.decodeFromString(widgetSizesSerializer, stored)
    } catch (exception: Exception) {
        exception.printStackTrace()
        emptyList()
    }
}

private val Subject?.widgetColor: Int
    get() = (this?.color ?: SubjectColor.DEFAULT).colorAttr

/**
 * The rows of a widget for its selected day, by time: the classes that are not cancelled, the
 * exams, then the assignments due and the tasks of that day that are not done yet.
 */
fun getAgendaItems(context: Context, appWidgetId: Int): ArrayList<WidgetEvent> {
    val day = LocalDate.now().plusDays(getSelectedDayOffset(context, appWidgetId))
    val timeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
    fun span(start: LocalTime?, end: LocalTime?): String =
        listOfNotNull(start?.format(timeFormatter), end?.format(timeFormatter)).joinToString(" - ")

    val timed = ArrayList<Pair<LocalTime?, WidgetEvent>>()
    context.getCacheEvents()
        .filter { it.date == day && it.status != EventStatus.CANCELLED }
        .forEach {
            timed += it.startTime to WidgetEvent(
                it.uuid, it.self.subject.widgetColor, R.drawable.ic_action_class, WidgetEventType.EVENT,
                it.getEventTitle(), span(it.startTime, it.endTime),
            )
        }
    context.getCacheExams()
        .filter { it.date == day }
        .forEach {
            val title = it.title?.takeIf { title -> title.isNotBlank() } ?: it.subject?.title.orEmpty()
            timed += it.startTime to WidgetEvent(
                it.uuid, it.subject.widgetColor, R.drawable.ic_action_exams, WidgetEventType.EXAM,
                title, span(it.startTime, it.endTime),
            )
        }
    context.getCacheAssignments()
        .filter { it.dueDate == day && !it.isCompleted }
        .forEach {
            timed += null to WidgetEvent(
                it.uuid, it.subject.widgetColor, R.drawable.ic_action_assignments, WidgetEventType.ASSIGNMENT,
                it.title.orEmpty(), it.subject?.title.orEmpty(),
            )
        }
    context.getCacheTasks()
        .filter { it.date == day && !it.isCompleted }
        .forEach {
            timed += null to WidgetEvent(
                it.uuid, SubjectColor.DEFAULT.colorAttr, R.drawable.ic_action_tasks, WidgetEventType.TASK,
                it.title.orEmpty(), it.details.orEmpty(),
            )
        }
    // Timed rows first, by start time; rows without a time keep their order after them.
    return ArrayList(timed.sortedWith(compareBy(nullsLast()) { it.first }).map { it.second })
}
