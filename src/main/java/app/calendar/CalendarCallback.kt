/*
 * Applies observed calendar state to CalendarFragment's menu items, calendar view and child
 * fragments, with one CalendarCallback per observed value and kind choosing the branch. invoke
 * casts the value to the type its kind expects. It handles kinds 0, 2 and 5 inline and forwards
 * the rest to applyFlag, applyDate or applyPosition, which switch on kind again. Every branch
 * returns Unit.
 */
package app.calendar

import androidx.core.view.updateLayoutParams
import androidx.fragment.app.commit
import app.planner.cards.AgendaFragment
import app.ui.ViewType
import app.util.AppUtils
import com.valmevel.torlatix.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import ui.calendar.CalendarMode
import ui.timetable.TimetableFragment

// Observer callbacks of CalendarFragment, selected by kind.
class CalendarCallback(val owner: CalendarFragment, val kind: Int) : (Any?) -> Any {

    override fun invoke(data: Any?): Any {
        when (kind) {
            0 -> {
                val mode = data as CalendarMode
                // The toggle item offers the other mode, so its title and icon come from
                // mode.toggled() rather than from mode itself.
                owner.findToggleItem()?.setTitle(mode.toggled().title)
                owner.findToggleItem()?.setIcon(mode.toggled().icon)
                val calendarView = owner.binding.calendarView
                // Compared by identity, so switchMode runs only when the view is not already in
                // this mode.
                if (calendarView.calendarMode !== mode) {
                    calendarView.switchMode(mode, 1.0F)
                }
                owner.scheduleLegendUpdate()
            }
            1 -> applyFlag(data as Boolean?)
            2 -> {
                val type = data as ViewType?
                val (fragment, todayAction) = when (type) {
                    // Each fragment is created once and cached on owner, so switching back later
                    // reuses the same instance.
                    ViewType.AGENDA -> (owner.agendaFragment ?: AgendaFragment().also { owner.agendaFragment = it }) to true
                    ViewType.TIMETABLE -> (owner.timetableFragment ?: TimetableFragment().also { owner.timetableFragment = it }) to false
                    else -> return Unit
                }
                // The agenda gets the go-today action, a visible mode toggle, an editable calendar
                // and swiping. The timetable gets go-to-current-week, a read-only calendar and no
                // swiping. A null or other type returns before any of this.
                owner.findTodayItem()?.setTitle(if (todayAction) R.string.action_goToday else R.string.action_goToCurrentWeek)
                owner.findToggleItem()?.isVisible = todayAction
                owner.binding.calendarView.readOnly = !todayAction
                owner.binding.calendarView.swipeEnabled = todayAction
                // commit(false) keeps the default state-loss check, and the fragment's class name
                // serves as its tag.
                owner.childFragmentManager.commit(false) {
                    replace(R.id.content_host_fragment, fragment, fragment::class.java.name)
                }
                owner.publishTitle()
                owner.updateLegendWidth(true)
            }
            3 -> applyPosition(data as Int?)
            4 -> applyFlag(data as Boolean?)
            5 -> {
                val ref = data as DayOfWeek
                // Labels start at ref and wrap through DayOfWeek.plus. For example, ref SATURDAY
                // gives Saturday, Sunday, Monday and so on through Friday, in narrow form.
                listOf(
                    owner.binding.dayLabel1, owner.binding.dayLabel2, owner.binding.dayLabel3, owner.binding.dayLabel4,
                    owner.binding.dayLabel5, owner.binding.dayLabel6, owner.binding.dayLabel7
                ).forEachIndexed { i, recipeView ->
                    val nextDay = ref.plus(i.toLong())
                    recipeView.text = AppUtils.getDayOfWeekName(nextDay, TextStyle.NARROW_STANDALONE)
                }
                owner.binding.calendarView.weekStart = ref
            }
            6 -> applyFlag(data as Boolean?)
            7 -> applyDate(data as LocalDate?)
            8 -> applyDate(data as LocalDate?)
            9 -> applyPosition(data as Int?)
            else -> applyPosition(data as Int?)
        }
        return Unit
    }

    /**
     * Kinds 1 and 4 need a non-null value and throw on null. Kind 6 and any other kind ignore the
     * value and only republish the title.
     */
    fun applyFlag(value: Boolean?) {
        when (kind) {
            1 -> owner.binding.calendarView.showIndicators = value!!
            4 -> owner.findTodayItem()?.isVisible = value!!
            else -> owner.publishTitle()
        }
    }

    fun applyDate(value: LocalDate?) {
        when (kind) {
            7 -> {
                owner.publishTitle()
                owner.findTodayItem()?.setIcon(owner.dayIconRes())
                // today rejects null through !!, whereas selectedDate in the other branch accepts
                // null.
                owner.binding.calendarView.today = value!!
            }
            else -> {
                owner.publishTitle()
                owner.binding.calendarView.selectedDate = value
                owner.scheduleLegendUpdate()
            }
        }
    }

    fun applyPosition(index: Int?) {
        when (kind) {
            3 -> owner.binding.calendarView.let {
                // While updates are already paused, later calls post nothing more, and the index
                // is not used here.
                if (!it.updatesPaused) {
                    it.updatesPaused = true
                    it.post(it.dismissRunnable)
                }
            }
            9 -> {
                owner.publishTitle()
                val calendarView = owner.binding.calendarView
                // The scroll gets !firstLayout as its second argument, so during the first layout
                // it passes false and the view's height is then set from computeHeight().
                calendarView.monthlyView.scrollToMonth(index!!, !calendarView.firstLayout)
                if (calendarView.firstLayout) {
                    calendarView.updateLayoutParams { height = calendarView.computeHeight() }
                }
            }
            else -> {
                // Kind 10 and any unknown kind land here and scroll the weekly view instead of the
                // monthly one.
                owner.publishTitle()
                val calendarView = owner.binding.calendarView
                calendarView.weeklyView.scrollToWeek(index!!, !calendarView.firstLayout)
                if (calendarView.firstLayout) {
                    calendarView.updateLayoutParams { height = calendarView.computeHeight() }
                }
            }
        }
    }
}
