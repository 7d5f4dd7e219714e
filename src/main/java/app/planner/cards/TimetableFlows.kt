@file:JvmName("TimetableFlows")

package app.planner.cards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.torlatix.models.Event
import app.torlatix.models.Exam
import app.widget.SettingsPreference
import com.valmevel.torlatix.App
import java.time.DayOfWeek
import java.time.LocalDate

// The app's shared data as the timetable's view model reads it. The timetable shows one week: the
// week of today moved by the app's week offset, starting on the week-start setting's day.

/** The week-start setting (a DayOfWeek). */
val App.weekStartFlow: SettingsPreference
    get() = SettingsPreference(this, 1)

/** The generated lesson events of the shown week. */
val App.lessonsFlow: LiveData<List<Event>>
    get() = shownWeek(events) { (it as Event).date }

/** The exams of the shown week, drawn over the lessons. */
val App.mergedLessonsFlow: LiveData<List<Exam>>
    get() = shownWeek(exams.value as LiveData<*>) { (it as Exam).date }

/** Today's date, moving on at midnight. */
val App.todayFlow: LiveData<*>
    get() = liveData

val App.todayLiveData: LiveData<*>
    get() = liveData

/** The subject sort order setting. */
val App.sortOrderFlow: SettingsPreference
    get() = SettingsPreference(this, 10)

val App.instructorsFlow: LiveData<*>
    get() = instructorsLiveData.value as LiveData<*>

val App.subjectsFlow: LiveData<*>
    get() = subjects

/** All generated lesson events of the semester. */
val App.dayLessonsFlow: LiveData<*>
    get() = events

val App.examsFlow: LiveData<*>
    get() = exams.value as LiveData<*>

val App.eventsFlow: LiveData<*>
    get() = events

/** The classes of the current semester. */
val App.coursesFlow: LiveData<*>
    get() = classes

/** The sync state of the signed-in account's data. */
val App.refreshState: LiveData<*>
    get() = syncState.value as LiveData<*>

val App.syncController: SyncController
    get() = SyncController(this)

/**
 * Items of source whose date falls in the shown week, recomputed when the items, today, the week
 * offset or the week-start setting change.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> App.shownWeek(source: LiveData<*>, dateOf: (Any?) -> LocalDate?): LiveData<List<T>> {
    val today = liveData
    val offset = weekOffsetState.value as LiveData<*>
    val weekStart = weekStartFlow
    val result = MediatorLiveData<List<T>>()
    val update = { _: Any? ->
        val items = source.value as List<*>?
        val first = weekFirstDay(today.value as LocalDate, weekStart.getValue() as DayOfWeek, (offset.value as Number?)?.toInt() ?: 0)
        val last = first.plusDays(7)
        result.value = items.orEmpty().filter {
            val date = dateOf(it)
            date != null && !date.isBefore(first) && date.isBefore(last)
        } as List<T>
    }
    result.addSource(source, update)
    result.addSource(today, update)
    result.addSource(offset, update)
    result.addSource(weekStart, update)
    update(null)
    return result
}

/** The first day of the week that lies weekOffset weeks from the week of today. */
private fun weekFirstDay(today: LocalDate, weekStart: DayOfWeek, weekOffset: Int): LocalDate =
    today.minusDays(((today.dayOfWeek.value - weekStart.value + 7) % 7).toLong()).plusWeeks(weekOffset.toLong())

/**
 * Refreshes the signed-in account's data: status holds the last sync error (null for none),
 * autoSync whether an account is signed in, which decides how sync starts.
 */
class SyncController(private val app: App) {
    val status = MutableLiveData<Any?>(null)

    val autoSync: LiveData<*>
        get() = app.loggedIn

    fun setStatus(value: Any?) {
        status.value = value
    }

    /** Rereads the signed-in account, or signs in anonymously when no account is signed in. */
    fun sync(signedIn: Any) {
        if (signedIn == true) {
            app.dataManager.refreshUser()
        } else {
            app.dataManager.signInAnonymously()
        }
    }
}
