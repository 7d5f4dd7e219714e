package app.util

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.sync.AssignmentsState
import app.sync.ExamsState
import app.sync.GradesLiveData
import app.sync.SemestersLiveData
import app.sync.SubjectsLiveData
import app.sync.TimetableLiveData
import app.sync.UserSemesterLiveData
import com.valmevel.torlatix.App
import java.time.LocalDateTime
import java.util.Date

/** The application's shared lists as a view model reads them, and the date conversion of stored values. */
object Helpers {
    /** The lists of the application that holds the view model, read from it on each call. */
    @JvmStatic
    fun repositories(viewModel: AndroidViewModel): Repositories = Repositories(AppUtils.getApplication(viewModel))

    /** The date that the store keeps for a local date and time. */
    @JvmStatic
    fun toDate(dateTime: LocalDateTime): Date = util.AppUtils.toDate(dateTime)

    /** The application's lists under the names the calendar combines them by. */
    class Repositories(private val app: App) {
        /** The user's semesters. */
        val semesters: LiveData<*>
            get() = app.reportState.value as SemestersLiveData

        /**
         * The assignments of the current semester, whose due days the calendar marks (the classes
         * reach it through events).
         */
        val lessons: LiveData<*>
            get() = app.assignments.value as AssignmentsState

        /** The exams of the current semester. */
        val exams: LiveData<*>
            get() = app.exams.value as GradesLiveData

        /** The holidays. */
        val holidays: LiveData<*>
            get() = app.holidays.value as ExamsState

        /** The lesson events generated from the semester, the classes and the holidays. */
        val events: LiveData<*>
            get() = app.events as TimetableLiveData

        /** The subjects of the current semester. */
        fun subjects(): LiveData<*> = app.subjects as SubjectsLiveData

        /** The tasks of the current semester. */
        fun tasks(): LiveData<*> = app.tasks.value as UserSemesterLiveData
    }
}
