package app.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data.SingleSourceObserver
import app.livedata.LiveDataUtils
import app.util.AppUtils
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

    @JvmField
    val combinedState: MediatorLiveData<Boolean>

    init {
        // Maps the UI state through the compact-mode function and seeds the current value.
        val source = AppUtils.getApplication(this).uiState
        val mapper = WindowSizePredicate.compactMode
        val mediator = MediatorLiveData<Boolean>()
        mediator.addSource(source, SingleSourceObserver(mediator, mapper, source))
        val distinctState = LiveDataUtils.distinctUntilChanged(mediator)
        // Sets an initial value from the current UI state, so combinedState holds a value before
        // the source next emits.
        distinctState.value = mapper.invoke(source.value)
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
    val accountRepo by lazy(AppStateProvider(this, 4))
    val courseRepo by lazy(AppStateProvider(this, 0))
    val noteRepo by lazy(AppStateProvider(this, 3))
    val examRepo by lazy(AppStateProvider(this, 8))
    val taskRepo by lazy(AppStateProvider(this, 9))
    val gradeRepo by lazy(AppStateProvider(this, 13))
    val scheduleRepo by lazy(AppStateProvider(this, 1))
    val holidayRepo by lazy(AppStateProvider(this, 10))
    val reminderRepo by lazy(AppStateProvider(this, 11))
    val settingsLive by lazy(AppStateProvider(this, 12))
    val themeLive by lazy(AppStateProvider(this, 5))
    val selectedDateLive by lazy(AppStateProvider(this, 6))
    val sortOrderRepo by lazy(AppStateProvider(this, 2))
    val filterRepo by lazy(AppStateProvider(this, 7))

    /**
     * These getters read the application on every access instead of caching the result.
     */
    val planData get() = AppUtils.getApplication(this).planState

    val courseData get() = AppUtils.getApplication(this).courseState

    val repository get() = AppUtils.getApplication(this).sessionStore

    /**
     * The cast is unchecked. A wrong element type fails only where a value is read as LocalDate.
     */
    @Suppress("UNCHECKED_CAST")
    val selectedDate: MutableLiveData<LocalDate>
        get() = AppUtils.getApplication(this).selectedDateState as MutableLiveData<LocalDate>
}
