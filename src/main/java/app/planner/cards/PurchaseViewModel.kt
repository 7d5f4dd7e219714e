package app.planner.cards

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.torlatix.models.Semester
import app.util.appContainer
import app.widget.SettingsPreference
import java.time.LocalDate

/**
 * State of the agenda (AgendaFragment): the selected day and what it holds, read from the app's
 * shared data. Each list and flag is a LiveData built by DerivedFlowProvider on its first read and
 * kept; the ad and its loader live here so that they survive the fragment's view.
 */
class PurchaseViewModel(application: Application) : AndroidViewModel(application) {
    /** The ad loader, built on the first resume that requests an ad. */
    @JvmField var adLoader: m5.f_2? = null

    /** The loaded native ad, set by the ad listener; destroyed when replaced or cleared. */
    @JvmField val adItem = MutableLiveData<b6.g_2?>(null)

    /** The first day of the week. */
    @JvmField val settings = SettingsPreference(appContainer(), 1)

    /** The current semester, which the semester start and end flags compare with the selected day. */
    val todayLiveData: LiveData<*>
        get() = semester

    /** The day the agenda shows. */
    val selectedDateData: MutableLiveData<*>
        get() = appContainer().selectedDateData

    val date: LiveData<*>
        get() = selectedDateData

    /** The current semester; the date pickers store its changed start and end here. */
    val semester: MediatorLiveData<Semester?>
        @Suppress("UNCHECKED_CAST")
        get() = appContainer().currentSemester as MediatorLiveData<Semester?>

    /** The ad to show: none for premium users. */
    @JvmField val nativeAd = flow(0)

    /** The announcement shown at the top of the day. */
    @JvmField val announcement = flow(1)
    @JvmField val statusItem = announcement

    // The day's four lists, under the names the agenda reads them by, which fill its sections in
    // order under the headers exams, classes, assignments and tasks (HomeAdapter.rebuildItems).
    @JvmField val events = flow(4)
    @JvmField val assignments = flow(3)
    @JvmField val tasks = flow(2)
    @JvmField val infoItems = flow(6)
    @JvmField val exams = infoItems
    @JvmField val holidays = flow(5)

    /** True while the selected day has nothing to show. */
    @JvmField val emptyStateVisible = flow(7)

    /** Whether the selected day is one of the last two days of the week. */
    @JvmField val emptyStateHighlighted = flow(8)

    /** The premium purchase while it is available and expires on the selected day. */
    @JvmField val purchaseOnDate = flow(9)
    @JvmField val purchase = purchaseOnDate

    /** Whether the semester ends on the selected day. */
    @JvmField val semesterEndsOnDate = flow(10)
    @JvmField val semesterEnded = semesterEndsOnDate

    /** Whether the semester starts on the selected day. */
    @JvmField val semesterStartsOnDate = flow(11)
    @JvmField val semesterStarted = semesterStartsOnDate

    private fun flow(index: Int): Lazy<LiveData<*>> = lazy { DerivedFlowProvider(this, index).createLiveData() }

    /** Reads the signed-in account again, which the synced data follows. */
    fun reload() {
        appContainer().dataManager.refreshUser()
    }

    override fun onCleared() {
        // Destroy the ad before dropping the only reference this model holds to it.
        adItem.value?.destroy()
        adItem.value = null
    }
}
