/*
 * Gives the timetable screen the app container's flows and live data. Each flow is wrapped in
 * lazy, so it is read only on first access. The view model also owns an ad item that is released
 * in onCleared. refresh clears the sync status before starting a sync.
 */
package app.planner.cards

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.util.appContainer
import app.widget.SettingsPreference
import app.ads.AdItem
import m5.f_2 as PendingAd
import java.time.LocalDate

class TimetableViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * A getter, so the container is looked up on every access rather than stored.
     */
    private val sharedViewModel
        get() = appContainer()

    var pendingAd: PendingAd? = null

    val weekStartLazy = lazy {
       sharedViewModel.weekStartFlow
    }

    val lessonsLazy = lazy {
        sharedViewModel.lessonsFlow
    }

    val mergedLessonsLazy = lazy {
        sharedViewModel.mergedLessonsFlow
    }

    val todayLazy = lazy {
        sharedViewModel.todayFlow
    }

    val sortOrderLazy = lazy {
        sharedViewModel.sortOrderFlow
    }

    val instructorsLazy = lazy {
        sharedViewModel.instructorsFlow
    }

    val subjectsLazy = lazy {
        sharedViewModel.subjectsFlow
    }

    val todayLiveData get() = sharedViewModel.todayLiveData
    /**
     * The cast lets the screen write the selected date, not only observe it.
     */
    val selectedDateData get() = sharedViewModel.selectedDateData as MutableLiveData<LocalDate>

    val dayLessonsLazy = lazy {
        sharedViewModel.dayLessonsFlow
    }

    val examsLazy = lazy {
        sharedViewModel.examsFlow
    }

    val eventsLazy = lazy {
        sharedViewModel.eventsFlow
    }

    val coursesLazy = lazy {
        sharedViewModel.coursesFlow
    }

    /**
     * Built eagerly at construction, unlike the lazy flows, so the container is read as soon as
     * the view model exists.
     */
    val settings = SettingsPreference(sharedViewModel, 1)
    val refreshState = lazy {
        sharedViewModel.refreshState
    }
    val adLiveData = MutableLiveData<AdItem?>(null)

    override fun onCleared() {
        // Destroy the ad before dropping the reference so it does not outlive the view model.
        adLiveData.value?.destroy()
        adLiveData.value = null
    }

    fun refresh() {
        val sync = sharedViewModel.syncController
        sync.setStatus(null)
        // autoSync must already hold a value, because the !! throws on null.
        sync.sync(sync.autoSync.value!!)
    }
}
