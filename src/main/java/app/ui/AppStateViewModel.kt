package app.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data.SingleSourceObserver
import app.livedata.LiveDataUtils
import util.AppUtils
import java.time.LocalDate

class AppStateViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    var purchaseCheckRunning = false

    @JvmField
    var initialized = false

    @JvmField
    val searchInput = MutableLiveData("")

    @JvmField
    val loading = MutableLiveData(false)

    @JvmField
    val selectedItem = MutableLiveData<Any?>(null)

    @JvmField
    val count = MutableLiveData(0)

    @JvmField
    val errorMessage = MutableLiveData(false)

    /**
     * Whether the add action of the screen on show needs a current semester. MainActivityCallback
     * copies it from the fragment each time the screen changes.
     */
    @JvmField
    var requiresSemester = false

    /**
     * Set once a BaseFragment has attached to the main screen.
     */
    @JvmField
    var refreshPending = false

    @JvmField
    val combinedState: MediatorLiveData<Boolean>

    init {
        // Maps the UI state through the compact-mode function and seeds the current value.
        val source = AppUtils.getApplication(this).getUiState()
        val mapper = WindowSizePredicate.compactMode
        val mediator = MediatorLiveData<Boolean>()
        mediator.addSource(source, SingleSourceObserver(mediator, mapper, source))
        val distinctState = LiveDataUtils.distinctUntilChanged(mediator)
        // Sets an initial value from the current UI state, so combinedState holds a value before
        // the source next emits.
        distinctState.value = mapper.invoke(source.value) as Boolean?
        combinedState = distinctState
    }

    @JvmField
    val liftMode = MutableLiveData(AppBarLiftMode.FLAT)

    init {
        MutableLiveData<Any?>(null)
    }

    /**
     * Each delegate is built on first access under lazy's default synchronized mode. The provider
     * indexes 0 to 13 are each used once.
     */
    @JvmField val railBadgeState = lazy(AppStateProvider(this, 4))
    @JvmField val courseRepo = lazy(AppStateProvider(this, 0))
    @JvmField val noteRepo = lazy(AppStateProvider(this, 3))
    @JvmField val examRepo = lazy(AppStateProvider(this, 8))
    @JvmField val taskRepo = lazy(AppStateProvider(this, 9))
    @JvmField val gradeRepo = lazy(AppStateProvider(this, 13))
    @JvmField val scheduleRepo = lazy(AppStateProvider(this, 1))
    @JvmField val drawerState = lazy(AppStateProvider(this, 10))
    @JvmField val connectionStatus = lazy(AppStateProvider(this, 11))
    val settingsLive by lazy(AppStateProvider(this, 12))
    val themeLive by lazy(AppStateProvider(this, 5))
    @JvmField val railMenuState = lazy(AppStateProvider(this, 6))
    @JvmField val toggleViewVisible = lazy(AppStateProvider(this, 2))
    @JvmField val presentationMode = lazy(AppStateProvider(this, 7))
    // 14 to 16 are read by MainActivity as well: the poll on offer, its menu item, the sign-in
    // progress.
    @JvmField val pollRepo = lazy(AppStateProvider(this, 14))
    @JvmField val pollMenuVisible = lazy(AppStateProvider(this, 15))
    @JvmField val subscriptionRepo = lazy(AppStateProvider(this, 16))

    /**
     * These getters read the application on every access instead of caching the result.
     */
    val planData get() = AppUtils.getApplication(this).planState

    val courseData get() = AppUtils.getApplication(this).getAnnouncementStore()

    val repository get() = AppUtils.getApplication(this).getSessionStore()

    /**
     * The cast is unchecked. A wrong element type fails only where a value is read as LocalDate.
     */
    @Suppress("UNCHECKED_CAST")
    val selectedDate: MutableLiveData<LocalDate>
        get() = AppUtils.getApplication(this).dateState.value as MutableLiveData<LocalDate>
}
