/*
 * Hosts a monthly pager and a weekly pager in one FrameLayout and resizes itself between their
 * heights. A vertical drag moves the height, the top margins and the alphas of both pagers between
 * a start state and an end state, and releasing the drag animates to one mode. Every height is a
 * whole number of rows taken from weekHeightMap, with the row size read from two dimension
 * resources. Settings such as today, the selected date and the week start are pushed into both
 * pagers, and the pagers call back here on scroll, page and date events. Layout refreshes go
 * through requestLayoutUpdate, so several changes in a row post one task.
 */
package com.valmevel.torlatix.ui.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import app.calendar.StateDelegate
import ui.calendar.CalendarAnimatorListener
import ui.calendar.CalendarAnimatorProps
import ui.calendar.CalendarListener
import ui.calendar.CalendarMode
import ui.calendar.CalendarMode.MONTHLY
import ui.calendar.CalendarMode.WEEKLY
import ui.calendar.CalendarPager
import ui.calendar.CalendarScrollListener
import ui.calendar.CalendarSwipeHandler
import ui.calendar.CalendarTask
import ui.calendar.CalendarTouchHandler
import ui.calendar.DateMarksProvider
import calendarview.floatProperty
import calendarview.intProperty
import calendarview.intPropertyAlt
import calendarview.isSameMonth
import app.core.SharedUtils
import extensions.endOfWeek
import extensions.orZero
import util.AppUtils
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import com.valmevel.torlatix.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import pager.CalendarContainer

/**
 * Custom view class that combines both monthly and weekly calendar views.
 *
 * This view is composed of two child [CalendarPager] instances inside a FrameLayout
 * to support dynamic month/week switching via animation.
 *
 * Features:
 * - Supports monthly and weekly layout switching
 * - Handles vertical drag gestures with animated transitions
 */
class CalendarView : FrameLayout, CalendarContainer, CalendarScrollListener, CalendarSwipeHandler, CalendarTouchHandler {
    /** Map of week rows to total height based on one week's height. */
    private val weekHeightMap: Map<Int, Int>

    /** Returns the currently selected month based on [monthlyView]. */
    private val selectedMonth: YearMonth
        get() = YearMonth.now().plusMonths(monthlyView.currentPosition.toLong())

    /** Child view that renders the monthly calendar. */
    @JvmField val monthlyView: CalendarPager

    /** Child view that renders the weekly calendar. */
    @JvmField val weeklyView: CalendarPager

    /** Listener that is told about calendar mode changes. */
    @JvmField var calendarListener: CalendarListener? = null

    /**
     * Provides marked dates, passed on to both child views.
     */
    var dateMarksProvider: DateMarksProvider? = null
        set(value) {
            // The equality check skips pushing an unchanged provider to both pagers again.
            if (field == value) return
            field = value
            monthlyView.setDateMarksProvider(value)
            weeklyView.setDateMarksProvider(value)
        }

    /** Whether swipe gestures to toggle monthly/weekly view are enabled. */
    var swipeEnabled = true

    /** True until the first layout pass; mode changes are applied without animation until then. */
    var firstLayout = true

    /** Posted 300 ms after scrolling or a mode animation starts. */
    private val settleRunnable = CalendarTask(this, 0)

    /** Runnable to trigger layout updates. */
    private val layoutRunnable = CalendarTask(this, 1)

    val dismissRunnable = CalendarTask(this, 2)

    /** Flag for whether a layout update was requested. */
    @JvmField var layoutPending = false

    /** Current calendar mode: [CalendarMode.MONTHLY] or [CalendarMode.WEEKLY]. */
    var calendarMode: CalendarMode = MONTHLY
        private set

    /** First day of the week for weekly calendar layout. */
    var weekStart: DayOfWeek = DayOfWeek.MONDAY
        set(value) {
            if (field === value) return
            field = value
            monthlyView.setWeekStart(value)
            weeklyView.setWeekStart(value)
            // Needs layoutParams to be set, which the constructor does; the height is recomputed
            // because a new week start can change a month's row count, for example from 5 to 6.
            val initContainer = layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            initContainer.height = computeHeight()
            layoutParams = initContainer
            requestLayoutUpdate()
        }

    @JvmField var updatesPaused = false

    /** Indicates whether the view is in read-only mode. */
    var readOnly = false
        set(value) {
            if (field == value) return
            field = value
            monthlyView.setReadOnly(value)
            weeklyView.setReadOnly(value)
        }

    /** Controls whether dot indicators beneath date cells are visible. */
    var showIndicators = true
        set(value) {
            if (field == value) return
            field = value
            monthlyView.setShowIndicators(value)
            weeklyView.setShowIndicators(value)
        }

    /** The date shown as today. */
    var today: LocalDate = LocalDate.now()
        set(value) {
            if (field == value) return
            field = value
            monthlyView.setToday(value)
            weeklyView.setToday(value)
            requestLayoutUpdate()
        }

    /** The selected date. */
    var selectedDate: LocalDate? = null
        set(value) {
            if (field == value) return
            field = value
            monthlyView.setSelectedDate(value)
            weeklyView.setSelectedDate(value)
            requestLayoutUpdate()
        }

    /** The week date calculated from [weeklyView]. */
    private val selectedWeek: LocalDate
        get() = weeklyView.today.plusWeeks(weeklyView.currentPosition.toLong())

    // -- Gesture state fields --
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var velocityTracker: VelocityTracker? = null
    /**
     * Holds the start and end values for the current drag; it is rebuilt toward the opposite mode
     * each time a vertical drag starts, and it is also the fallback state when a drag ends without
     * a velocity tracker.
     */
    private var targetState: CalendarAnimatorProps
    private var isDragging = false
    private var runningAnimator: AnimatorSet? = null

    // -- Constructors --
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        val helper = SharedUtils.getResourceHelper(ctx)
        val indexOfFirstLine = helper.getDimensionPixelSize(R.dimen.calendar_day_length)
        // One row is the day cell plus a margin on each side; for example, a 40 px cell with 4 px
        // margins gives a 48 px row.
        val indexOfLastLine = helper.getDimensionPixelSize(R.dimen.calendar_day_margin) * 2 + indexOfFirstLine

        // Only keys 1, 4, 5 and 6 exist: one row for weekly mode, and 4 to 6 rows for any month,
        // since countWeeks never returns another value.
        weekHeightMap = mapOf(
            1 to indexOfLastLine,
            4 to 4 * indexOfLastLine,
            5 to 5 * indexOfLastLine,
            6 to 6 * indexOfLastLine
        )

        // Both pagers must exist before computeHeight runs, because selectedMonth reads
        // monthlyView.currentPosition; visibility and alpha follow the initial MONTHLY mode.
        monthlyView = CalendarPager(ctx, 0).apply {
            id = R.id.calendarViewMonthly
            visibility = if (this@CalendarView.calendarMode === MONTHLY) View.VISIBLE else View.GONE
            alpha = if (this@CalendarView.calendarMode === MONTHLY) 1f else 0f
            setOnDateSelectListener(this@CalendarView)
            setDateMarksProvider(this@CalendarView.dateMarksProvider)
            pageListener = this@CalendarView
            setWeekStart(this@CalendarView.weekStart)
            setReadOnly(this@CalendarView.readOnly)
            setToday(this@CalendarView.today)
            setSelectedDate(this@CalendarView.selectedDate)
        }

        weeklyView = CalendarPager(ctx, 1).apply {
            id = R.id.calendarViewWeekly
            visibility = if (this@CalendarView.calendarMode === WEEKLY) View.VISIBLE else View.GONE
            alpha = if (this@CalendarView.calendarMode === WEEKLY) 1f else 0f
            setOnDateSelectListener(this@CalendarView)
            setDateMarksProvider(this@CalendarView.dateMarksProvider)
            pageListener = this@CalendarView
            setWeekStart(this@CalendarView.weekStart)
            setReadOnly(this@CalendarView.readOnly)
            setToday(this@CalendarView.today)
            setSelectedDate(this@CalendarView.selectedDate)
        }

        // Until onLayout runs, switchMode applies values directly instead of animating.
        firstLayout = true
        val defaultHeight = computeHeight()
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, defaultHeight)
        // The monthly pager always gets room for 6 rows and the weekly one for 1 row; this view's
        // own height is what clips the shown part.
        addView(monthlyView, LayoutParams.MATCH_PARENT, weekHeightMap[6].orZero())
        addView(weeklyView, LayoutParams.MATCH_PARENT, weekHeightMap[1].orZero())
        requestLayoutUpdate()
        // Must be assigned last because createTransition reads both pagers and weekHeightMap.
        targetState = createTransition(calendarMode.toggled())
    }

    /**
     * Applies every end value of a transition at once without animation, including pager
     * visibility, which the animators never change.
     */
    private fun setTargetValues(target: CalendarAnimatorProps) {
        intProperty.setValue(this, target.height)
        intPropertyAlt.apply {
            setValue(weeklyView, target.weekMarginTop)
            setValue(monthlyView, target.monthMarginTop)
        }
        weeklyView.alpha = target.weekAlpha
        monthlyView.alpha = target.monthAlpha
        weeklyView.visibility = if (target.weekVisible) View.VISIBLE else View.GONE
        monthlyView.visibility = if (target.monthVisible) View.VISIBLE else View.GONE
    }

    override fun onScrollStateChanged(state: Int) {
        // Any state other than idle (0)
        if (state != 0) {
            // Each non-idle state moves the 300 ms settle task further out, so it runs only 300 ms
            // after the last report.
            removeCallbacks(settleRunnable)
            postDelayed(settleRunnable, 300L)
        }
    }

    override fun onPageReset() {}

    override fun onPageScrolled(position: Float, offset: Int, offsetPixels: Int) {
        // Height only changes between months in monthly mode, because weekly mode always uses one
        // row.
        if (calendarMode !== MONTHLY) return
        if (position == 0f && offsetPixels == 0) return

        // offset == 1 marks the reverse direction; together with the layout direction it decides
        // whether the neighbour month is the next or the previous one, so right-to-left layouts
        // flip the sign.
        val isReverse = offset == 1
        // A pending target position from the pager takes priority over the one-month guess.
        val newMonth = monthlyView.pendingPosition?.let {
            YearMonth.now().plusMonths(it.toLong())
        } ?: selectedMonth.plusMonths(
            if (
                if (isReverse) context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR
                else context.resources.configuration.layoutDirection != View.LAYOUT_DIRECTION_LTR
            ) 1L else -1L
        )

        // Both row counts become pixel heights; 0 would only result from a missing key.
        val weekRows = weekHeightMap[selectedMonth.countWeeks(weekStart)].orZero()
        val newRows = weekHeightMap[newMonth.countWeeks(weekStart)].orZero()

        val lp = layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        // Turns the pager position into the fraction of the way to the new month. For example,
        // with 48 px rows, a 5-row month (240 px) moving to a 6-row month (288 px) at pos 0.25
        // gives 240 + 0.25 × 48 = 252 px.
        val pos = if (isReverse) position else 1f - position
        lp.height = (weekRows + pos * (newRows - weekRows)).toInt()
        layoutParams = lp
    }

    /**
     * Builds the values for switching into mode: the WEEKLY and MONTHLY branches pass the same
     * numbers with the first five arguments swapped with the last five and the two visibility
     * flags flipped, so each branch is the reverse of the other.
     */
    fun createTransition(mode: CalendarMode): CalendarAnimatorProps {
        return when (mode) {
            WEEKLY -> {
                val baseDate = getAnchorDate(WEEKLY)
                // The pixel distance from the top of the month grid to the anchor date's row; for
                // example, a date in row index 2 with 48 px rows gives 96.
                val headerHeight = weekHeightMap[1].orZero() * baseDate.weekIndexOf(weekStart)
                CalendarAnimatorProps(
                    computeModeHeight(WEEKLY, selectedMonth),
                    0,
                    -headerHeight,
                    1f,
                    0f,
                    true,
                    false,
                    computeModeHeight(MONTHLY, selectedMonth),
                    headerHeight,
                    0,
                    0f,
                    1f
                )
            }
            MONTHLY -> {
                val baseDate = getAnchorDate(MONTHLY)
                val headerHeight = weekHeightMap[1].orZero() * baseDate.weekIndexOf(weekStart)
                CalendarAnimatorProps(
                    computeModeHeight(MONTHLY, selectedMonth),
                    headerHeight,
                    0,
                    0f,
                    1f,
                    false,
                    true,
                    computeModeHeight(WEEKLY, selectedMonth),
                    0,
                    -headerHeight,
                    1f,
                    0f
                )
            }
        }
    }

    /**
     * Chooses the date whose row lines up across both modes. Weekly mode tries the selected date,
     * then today, then the shown week, then the 1st, and keeps the first one that falls in the
     * shown month. Monthly mode takes the selected date or today only when it falls in the shown
     * week (compared by week end); otherwise it uses the shown week.
     */
    fun getAnchorDate(mode: CalendarMode): LocalDate = when (mode) {
        WEEKLY -> selectedDate?.takeIf { it.isSameMonth(selectedMonth) }
            ?: today.takeIf { it.isSameMonth(selectedMonth) }
            ?: selectedWeek.takeIf { it.isSameMonth(selectedMonth) }
            ?: selectedMonth.atDay(1)
        MONTHLY -> selectedDate?.takeIf {
            it.endOfWeek(weekStart) == selectedWeek.endOfWeek(weekStart)
        } ?: today.takeIf {
            it.endOfWeek(weekStart) == selectedWeek.endOfWeek(weekStart)
        } ?: selectedWeek
    }

    fun computeHeight(): Int = computeModeHeight(calendarMode, selectedMonth)

    /**
     * Monthly mode uses the row count of the given month; weekly mode always uses one row.
     */
    fun computeModeHeight(mode: CalendarMode, month: YearMonth): Int = weekHeightMap[when (mode) {
        MONTHLY -> month.countWeeks(weekStart)
        WEEKLY -> 1
    }].orZero()

    /**
     * Switches to [mode], animated unless the first layout has not happened yet.
     * @param mode the mode to switch to.
     * @param velocity vertical velocity in pixels/sec; sets the animation duration.
     */
    fun switchMode(mode: CalendarMode, velocity: Float) {
        val target = createTransition(mode)

        // Before the first layout the target values are applied directly
        if (firstLayout) {
            setTargetValues(target)
            requestLayoutUpdate()
        } else {
            // Cancel a running transition before starting a new one
            runningAnimator?.takeIf { it.isRunning }?.cancel()
            // The height, the two margins and the two alphas animate together; visibility is
            // applied by CalendarAnimatorListener with the target.
            val animator = AnimatorSet()
            val heightAnimator = ObjectAnimator.ofInt(this, intProperty, target.height)
            val marginAltAnimator = ObjectAnimator.ofInt(weeklyView, intPropertyAlt, target.weekMarginTop)
            val monthMarginAltAnimator = ObjectAnimator.ofInt(monthlyView, intPropertyAlt, target.monthMarginTop)
            val floatAnimator = ObjectAnimator.ofFloat(weeklyView, floatProperty, target.weekAlpha)
            val monthFloatAnimator = ObjectAnimator.ofFloat(monthlyView, floatProperty, target.monthAlpha)
            // Faster flings give shorter animations, clamped to 100–300 ms. For example, 1000 px/s
            // gives 2000/1000 × 100 = 200 ms, and 400 px/s gives 500, which is cut to 300. Zero
            // velocity makes baseDuration infinite, which also ends at 300.
            val baseDuration = 2000f / abs(velocity)
            animator.duration = max(min((100L * baseDuration).toLong(), 300L), 100L)
            // Only the full 300 ms duration eases in and out; shorter, faster switches just
            // decelerate.
            animator.interpolator = if (animator.duration < 300) DecelerateInterpolator() else AccelerateDecelerateInterpolator()
            animator.addListener(CalendarAnimatorListener(this, target))
            animator.playTogether(heightAnimator, monthMarginAltAnimator, marginAltAnimator, monthFloatAnimator, floatAnimator)
            // Restarts the settle task so that it fires 300 ms after the animation starts.
            removeCallbacks(settleRunnable)
            postDelayed(settleRunnable, 300L)
            animator.start()
            runningAnimator = animator
        }

        // Store the new mode and report it to the calendar screen
        if (calendarMode !== mode) {
            // The mode changes right away, even while the animation is still running.
            calendarMode = mode
            val listener = calendarListener
            if (listener != null) {
                // The listener is cast to StateDelegate; AppUtils.setCalendarMode is called only
                // when the view model's weekTitle value is not already this mode.
                val fragment = (listener as StateDelegate).host
                if (fragment.getViewModel().weekTitle.value !== mode) {
                    AppUtils.setCalendarMode(context, mode)
                }
            }
        }
    }

    /**
     * Posts [layoutRunnable] once; further calls are ignored until it is pending no more.
     */
    fun requestLayoutUpdate() {
        // layoutPending stays true until something clears it, so calls in between do not post
        // again.
        if (layoutPending) return
        layoutPending = true
        post(layoutRunnable)
    }

    /** A tapped day becomes the screen's selected date. */
    override fun onEditDate(date: LocalDate?) {
        // Does nothing unless the listener is a StateDelegate; null dates are written through as
        // well.
        val listener = calendarListener as? StateDelegate ?: return
        listener.host.getViewModel().selectedDateData.value = date
    }

    /**
     * Called by a pager once it has settled on another month or week: the height is set for the
     * shown month and the other pager follows to the same date.
     */
    fun onPageChanged() {
        // Skips the update when the view has no layout params yet.
        val lp = layoutParams ?: return
        lp.height = computeHeight()
        layoutParams = lp
        requestLayoutUpdate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers this view with both pagers while attached; onDetachedFromWindow removes it
        // from their attachedContainers before calling super.
        monthlyView.attachContainer(this)
        weeklyView.attachContainer(this)
    }

    override fun onDetachedFromWindow() {
        monthlyView.attachedContainers?.remove(this)
        weeklyView.attachedContainers?.remove(this)
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!swipeEnabled) return false
        // A tracker is created lazily on the first event and is shared with onTouchEvent for the
        // rest of the gesture.
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain()
        velocityTracker?.addMovement(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(event.x - touchDownX)
                val dy = abs(event.y - touchDownY)
                // A drag is taken over only when the movement is mostly vertical and longer than
                // 12 px; any running animation is cancelled, so the drag starts from the current
                // values.
                if (dy > dx && dy > 12f) {
                    runningAnimator?.takeIf { it.isRunning }?.cancel()
                    targetState = createTransition(calendarMode.toggled())
                    // Resets the origin so that onTouchEvent measures deltaY from the point where
                    // dragging began, not from ACTION_DOWN.
                    touchDownY = event.y
                    isDragging = true
                    // Both pagers must be visible so that they can cross-fade while the drag is in
                    // progress.
                    monthlyView.visibility = View.VISIBLE
                    weeklyView.visibility = View.VISIBLE
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // A tap or horizontal swipe releases the tracker here; during a drag, onTouchEvent
                // releases it instead.
                if (!isDragging) {
                    velocityTracker?.recycle()
                    velocityTracker = null
                }
            }
        }
        return isDragging
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Cleared after the first layout pass, so every later switchMode call animates.
        firstLayout = false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        velocityTracker?.addMovement(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val deltaY = (event.y - touchDownY).toInt()
                val startHeight = targetState.initialHeight
                val endHeight = targetState.height
                val minHeight = min(startHeight, endHeight)
                val maxHeight = max(startHeight, endHeight)
                // Clamps the height to the range between the two mode heights, so dragging past
                // either end does nothing more.
                val newHeight = (startHeight + deltaY).coerceIn(minHeight, maxHeight)
                // Fraction of the way to the target. For example, from 48 px to 288 px with deltaY
                // 120, newHeight is 168 and ratio is 0.5, so both alphas sit halfway.
                val ratio = (newHeight - startHeight).toFloat() / (endHeight - startHeight)

                val height = (startHeight + ratio * (endHeight - startHeight)).toInt()
                val weekMarginTop = (targetState.initialWeekMarginTop + ratio * (targetState.weekMarginTop - targetState.initialWeekMarginTop)).toInt()
                val monthMarginTop = (targetState.initialMonthMarginTop + ratio * (targetState.monthMarginTop - targetState.initialMonthMarginTop)).toInt()
                val weekAlpha = targetState.initialWeekAlpha + ratio * (targetState.weekAlpha - targetState.initialWeekAlpha)
                val monthAlpha = targetState.initialMonthAlpha + ratio * (targetState.monthAlpha - targetState.initialMonthAlpha)

                intProperty.setValue(this, height)
                intPropertyAlt.apply {
                    setValue(weeklyView, weekMarginTop)
                    setValue(monthlyView, monthMarginTop)
                }
                weeklyView.alpha = weekAlpha
                monthlyView.alpha = monthAlpha
                return true
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Without a tracker there is no velocity, so the view snaps straight to the drag's
                // target state.
                val tracker = velocityTracker ?: run {
                    val success = super.onTouchEvent(event)
                    setTargetValues(targetState)
                    requestLayoutUpdate()
                    return success
                }
                // Velocity is in pixels per second; on API 34 and later it is read through
                // getAxisVelocity for the Y axis.
                tracker.computeCurrentVelocity(1000)
                val velocity = if (Build.VERSION.SDK_INT >= 34) {
                    tracker.getAxisVelocity(MotionEvent.AXIS_Y)
                } else {
                    tracker.yVelocity
                }

                // Above 400 px/s the direction decides: downward (positive) opens MONTHLY and
                // upward picks WEEKLY. A slower release compares the view's current height with 65
                // % of the gap between the two mode heights.
                val targetMode = when {
                    abs(velocity) > 400f -> if (velocity > 0f) MONTHLY else WEEKLY
                    else -> if (height > abs(targetState.initialHeight - targetState.height) * 0.65f) MONTHLY else WEEKLY
                }

                // The tracker is released after switchMode, because the velocity has already been
                // read.
                switchMode(targetMode, velocity)
                velocityTracker?.recycle()
                velocityTracker = null
                return true
            }

            else -> return super.onTouchEvent(event)
        }
    }

    companion object {
        const val UNSET = 0

        /**
         * Returns the number of week rows required to
         * display the given month, depending on first day of week.
         */
        fun YearMonth.countWeeks(week: DayOfWeek): Int {
            // Counts the days shown before the 1st in the first row. For example, with a MONDAY
            // start and a month beginning on Sunday, offset is (7+7−1)%7 = 6, and a 31-day month
            // needs (31+6+6)/7 = 6 rows; the minimum is 4 for a 28-day month with offset 0.
            val offset = (atDay(1).dayOfWeek.value + 7 - week.value) % 7
            return (lengthOfMonth() + offset + 6) / 7
        }

        /**
         * Returns the index of this date's row in the calendar.
         */
        fun LocalDate.weekIndexOf(week: DayOfWeek): Int {
            // Uses the same offset as countWeeks; for example, day 15 with offset 6 gives
            // (15+6+6)/7 − 1 = 2, which is the third row.
            val offset = (withDayOfMonth(1).dayOfWeek.value + 7 - week.value) % 7
            return (dayOfMonth + offset + 6) / 7 - 1
        }
    }
}
