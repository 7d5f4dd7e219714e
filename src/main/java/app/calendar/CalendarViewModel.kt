/*
 * Gathers the calendar screen's LiveData. The view type, selected date, first day and week start
 * live on the application object and are read through getters on each access. The settings
 * preferences and combined streams are built once per view model. The combine helpers derive
 * streams from titleData and the others, and lazyDelegate defers a DispatchTask of kind 7 until
 * first use.
 */
package app.calendar

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.combine1
import app.data.combine2
import app.data.combine5
import app.lambdas.DispatchTask
import app.widget.SettingsPreference
import app.ui.ViewType
import app.util.AppUtils
import java.time.LocalDate

class CalendarViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val monthSelector = SettingsPreference(AppUtils.getApplication(this), 1)

    val weekSelector = SettingsPreference(AppUtils.getApplication(this), 3)

    @JvmField
    val eventStream = SettingsPreference(AppUtils.getApplication(this), 0).also { it.loaded = true }

    @JvmField
    val weekTitle = SettingsPreference(AppUtils.getApplication(this), 4).combine2(titleData, EditorLambdas.WEEKLY_VIEW)

    @JvmField
    val weekdayLabels = titleData.combine1(ModeCheck.IS_AGENDA)

    @JvmField
    val combinedState = titleData.combine5(
        AppUtils.getApplication(this).obtainSnapshot(), selectedDateData, firstDayData, weekStartData,
        RefreshPredicate.instance
    )

    @JvmField
    val lazyDelegate = lazy(DispatchTask(this, 7))

    val titleData: MutableLiveData<ViewType>
        get() = AppUtils.getApplication(this).titleData

    /**
     * These getters cast the application's fields without a check, so a value of another type
     * fails only where it is read.
     */
    @Suppress("UNCHECKED_CAST")
    val selectedDateData: MutableLiveData<LocalDate>
        get() = AppUtils.getApplication(this).selectedDateData as MutableLiveData<LocalDate>

    @Suppress("UNCHECKED_CAST")
    val weekStartData: MutableLiveData<Int>
        get() = AppUtils.getApplication(this).weekStartData as MutableLiveData<Int>

    @Suppress("UNCHECKED_CAST")
    val firstDayData: MutableLiveData<Int>
        get() = AppUtils.getApplication(this).firstDayData as MutableLiveData<Int>
}
