/*
 * Runs deferred UI work posted as a Runnable. target is the object the work acts on, kind picks
 * the job, and run casts target to the type that kind expects. The jobs restore the agenda's
 * bottom bar and item animator, scroll the timetable to the current time, refresh focus on form
 * rows, cap a container's width and flush pending pager positions. Others bump a delayed counter
 * and drain or enqueue DelayedActionQueue work. A target of the wrong type for its kind fails the
 * cast.
 */
package app.calendar

import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import app.async.ActionCallback
import app.async.ActionHolder
import app.async.DelayedActionQueue
import app.billing.DelayedIntLiveData
import app.display.DisplayUtils
import app.planner.cards.AgendaFragment
import app.ui.ViewType
import app.util.AppUtils
import com.valmevel.torlatix.ui.MainActivity
import com.valmevel.torlatix.ui.exams.AddExamActivity
import com.valmevel.torlatix.ui.grades.AddGradeActivity
import com.valmevel.torlatix.ui.holidays.AddHolidayActivity
import com.valmevel.torlatix.ui.instructors.more.AddInstructorActivity
import com.valmevel.torlatix.ui.profile.ChangePasswordActivity
import com.valmevel.torlatix.ui.profile.ProfileActivity
import com.valmevel.torlatix.ui.semesters.more.AddSemesterActivity
import com.valmevel.torlatix.ui.subjects.more.AddSubjectActivity
import com.valmevel.torlatix.ui.views.MaterialRow
import java.time.LocalTime
import ui.calendar.CalendarMode
import ui.calendar.CalendarPager
import ui.timetable.TimetableFragment

class DispatchRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // On the agenda page, brings the bottom app bar back when the list has nothing to scroll.
            0 -> {
                val fragment = target as CalendarFragment
                val activity = fragment.activity as? MainActivity ?: return
                val bar = activity.binding.bottomBar
                // Returns when the bar is already scrolled up, and orTrue settles the case where
                // the bar is absent.
                if (AppUtils.orTrue(bar?.let { it.behavior.isScrolledUp })) return
                if (fragment.getViewModel().titleData.value != ViewType.AGENDA) return
                val agenda = fragment.agendaFragment
                val list = agenda?.binding?.list ?: return
                // Only a list that cannot scroll in either direction gets the bar shown here.
                if (list.canScrollVertically(1) || list.canScrollVertically(-1)) return
                activity.binding.bottomBar?.let { it.behavior.slideUp(it) }
            }
            // Reattaches the saved item animator to the agenda list.
            1 -> {
                val agendaFragment = target as AgendaFragment
                agendaFragment.binding?.list?.itemAnimator = agendaFragment.savedItemAnimator
                // Cleared after use, so a second run would set the list's animator to null.
                agendaFragment.savedItemAnimator = null
            }
            // Scrolls the timetable so that the current time sits a third of the way down the visible area.
            2 -> {
                val fragment = target as TimetableFragment
                val binding = fragment.binding ?: return
                val timeHeader = binding.timeHeader ?: return
                val entryHeight = timeHeader.height
                val scrollHeight = binding.scrollView?.height ?: return
                val now = LocalTime.now()
                val minutesSinceMidnight = now.hour * 60 + now.minute
                // Minutes are scaled to the header height, with 1439 mapping the last minute to
                // the full height, and then a third of the viewport is subtracted. For example,
                // 12:00 with a 2878 px header and a 900 px viewport gives 720*2878/1439 - 300 =
                // 1140. Multiplying before dividing keeps integer precision, and early times can
                // give a negative target.
                val scrollTarget = (minutesSinceMidnight * entryHeight / 1439) - scrollHeight / 3
                fragment.binding?.scrollView?.scrollTo(0, scrollTarget)
            }
            3 -> {
                val binding = (target as AddExamActivity).binding
                // Kinds 4, 5, 6, 9 and 10 do the same focus refresh, each on a row of its own
                // activity.
                binding.titleRow.refreshTextFocus()
            }
            4 -> { val binding = (target as AddGradeActivity).binding; binding.gradeRow.refreshTextFocus() }
            5 -> { val binding = (target as AddHolidayActivity).binding; binding.nameRow.refreshTextFocus() }
            6 -> { val binding = (target as AddInstructorActivity).binding; binding.row2.refreshTextFocus() }
            // Limits the container to 480dp on wide screens.
            7 -> {
                val activity = target as ChangePasswordActivity
                // 480dp is converted to pixels for this display. Only a container already laid out
                // wider is narrowed, and narrower ones keep their width.
                val maxWidth = DisplayUtils.of(activity).dpToPx(480.0F)
                if ((activity.binding.container as LinearLayout).width > maxWidth) {
                    (activity.binding.container as LinearLayout).updateLayoutParams { width = maxWidth }
                }
            }
            8 -> {
                val activity = target as ProfileActivity
                val maxWidth = DisplayUtils.of(activity).dpToPx(480.0F)
                if ((activity.binding.container as LinearLayout).width > maxWidth) {
                    (activity.binding.container as LinearLayout).updateLayoutParams { width = maxWidth }
                }
            }
            9 -> { val binding = (target as AddSemesterActivity).binding; binding.nameRow.refreshTextFocus() }
            10 -> { val binding = (target as AddSubjectActivity).binding; binding.nameRow.refreshTextFocus() }
            // Fires the deferred CalendarPager position callbacks.
            11 -> { val pager = target as CalendarPager; pager.pendingPosition?.let { pager.onMonthPositionChanged(it); pager.pendingPosition = null } }
            // Week counterpart of kind 11. Clearing pendingPosition makes a repeated run do
            // nothing.
            12 -> { val pager = target as CalendarPager; pager.pendingPosition?.let { pager.onWeekPositionChanged(it); pager.pendingPosition = null } }
            13 -> x8.a_2.a().a.zzb("calendar_mode", (target as CalendarMode).analyticsKey)
            // Increments the current value, which must be non-null, and then lifts the pause.
            14 -> { val data = target as DelayedIntLiveData; data.update(data.currentValue()!! + 1); data.paused = false }
            // Runs the host's scheduled work unless it has already started or completed, then clears the pending entry.
            15 -> {
                val queue = target as DelayedActionQueue
                val host = queue.host
                if (host != null) {
                    val scheduled = host.scheduled
                    if (!scheduled.completed && !scheduled.started) {
                        host.dispatch()
                    }
                }
                // Cleared in every case, even when host is null or its work was skipped.
                queue.pending = null
            }
            else -> {
                // Wraps the request in an ActionCallback of kind 11 and queues it on the request's
                // host, which must be a DelayedActionQueue.
                val request = (target as ActionHolder).request
                (request.host as DelayedActionQueue).enqueue(ActionCallback(request, 11))
            }
        }
    }
}
