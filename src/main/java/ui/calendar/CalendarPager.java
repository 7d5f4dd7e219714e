/*
 * Holds a pager of calendar grid pages and one integer position: an offset in months from
 * YearMonth.now() for scrollToMonth, or in weeks from the today field for scrollToWeek. The
 * setters keep each value in a field and push it to every page in the adapter's page list only
 * when it changes; they cast the pages to MonthGridView when mode is 0 and to WeekGridView
 * otherwise. A smooth scroll prepares the page next to the middle one, rotates the page list and
 * posts settleRunnable after 350 ms, and any later scroll first runs that pending settle at once.
 * Position changes go to pageListener, which is cast to CalendarView and passes the raw position
 * to the host's view model. Containers given to attachContainer receive the pager's paging
 * callbacks through one shared listener.
 */
package ui.calendar;

import android.content.Context;
import android.content.res.Configuration;

import app.calendar.DispatchRunnable;
import app.calendar.StateDelegate;

import com.valmevel.torlatix.ui.views.CalendarView;

import hf.z_2;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import p2.g_2;

import pager.CalendarContainer;

/**
 * View pager for swiping between month or week pages.
 */
public final class CalendarPager extends g_2 {
    /**
     * Chosen once in the constructor: 1 selects the second adapter, settle code and
     * scroll-listener variant, and every other value selects the first.
     */
    public final int mode;
    public final CalendarPagerAdapter pagerAdapter;
    /**
     * Month offset from the current month, or week offset from today, depending on which scroll
     * method drives the pager; it starts at 0.
     */
    public int currentPosition;
    /**
     * Set only when a smooth scroll starts; while it is non-null, the next scroll call finishes
     * the pending settle before it compares positions.
     */
    public Integer pendingPosition;
    public final DispatchRunnable settleRunnable;
    public final PageScrollListener pageScrollListener;
    public LocalDate today;
    public LocalDate selectedDate;
    public DateMarksProvider dateMarksProvider;
    public CalendarScrollListener onDateSelectListener;
    public Object pageListener;
    public boolean readOnly;
    public DayOfWeek weekStart = DayOfWeek.MONDAY;
    public boolean showIndicators = true;

    public static final int BASE_MODE = 0;

    /**
     * Both branches set today from the clock and call v(1, false). Index 1 is the middle page, and
     * smooth scrolls move from it to index 0 or 2.
     */
    public CalendarPager(Context context, int mode) {
        super(context);
        this.mode = mode;
        if (mode != 1) {
            this.weekStart = DayOfWeek.MONDAY;
            this.showIndicators = true;
            LocalDate now = LocalDate.now();
            z_2.o(now, "now(...)");
            this.today = now;
            this.pagerAdapter = new CalendarPagerAdapter(this);
            setAdapter(this.pagerAdapter);
            v(1, false);
            this.settleRunnable = new DispatchRunnable(this, 11);
            this.pageScrollListener = new PageScrollListener(this, context, BASE_MODE);
            return;
        }
        LocalDate now2 = LocalDate.now();
        z_2.o(now2, "now(...)");
        this.today = now2;
        this.pagerAdapter = new CalendarPagerAdapter(this, 0);
        setAdapter(this.pagerAdapter);
        v(1, false);
        this.settleRunnable = new DispatchRunnable(this, 12);
        this.pageScrollListener = new PageScrollListener(this, context, 1);
    }

    /**
     * Changes reach only the pages in the adapter's list at the time of the call; calling again
     * with the same value does nothing.
     */
    public final void setReadOnly(boolean value) {
        switch (this.mode) {
            case BASE_MODE:
                if (this.readOnly != value) {
                    this.readOnly = value;
                    for (MonthGridView monthGridView : (List<MonthGridView>) this.pagerAdapter.getPages()) {
                        monthGridView.setReadOnly(value);
                    }
                }
                return;
            default:
                if (this.readOnly != value) {
                    this.readOnly = value;
                    for (WeekGridView weekGridView : (List<WeekGridView>) this.pagerAdapter.getPages()) {
                        weekGridView.setReadOnly(value);
                    }
                }
        }
    }

    public final void setSelectedDate(LocalDate selectedDate) {
        switch (this.mode) {
            case BASE_MODE:
                if (!z_2.g(this.selectedDate, selectedDate)) {
                    this.selectedDate = selectedDate;
                    for (MonthGridView monthGridView : (List<MonthGridView>) this.pagerAdapter.getPages()) {
                        monthGridView.setSelectedDate(selectedDate);
                    }
                }
                return;
            default:
                if (!z_2.g(this.selectedDate, selectedDate)) {
                    this.selectedDate = selectedDate;
                    for (WeekGridView weekGridView : (List<WeekGridView>) this.pagerAdapter.getPages()) {
                        weekGridView.setSelectedDate(selectedDate);
                    }
                }
        }
    }

    /**
     * Returns false without moving when the pager already shows position, which is checked after
     * any pending smooth scroll has been settled.
     */
    public final boolean scrollToMonth(int position, boolean smooth) {
        // The posted settle callback is removed before it is run here, so it does not run a second
        // time 350 ms later.
        if (this.pendingPosition != null) {
            removeCallbacks(this.settleRunnable);
            this.settleRunnable.run();
            v(1, false);
        }

        int currentPosition = this.currentPosition;
        if (currentPosition == position) {
            return false;
        }

        if (smooth) {
            boolean isScrollingForward = position > currentPosition;
            Configuration configuration = getContext().getResources().getConfiguration();
            // Configuration.getLayoutDirection() returns 0 for left-to-right, so isLtr is false
            // only for right-to-left layouts.
            boolean isLtr = configuration.getLayoutDirection() == 0;

            boolean eq = isScrollingForward == isLtr;
            // Forward in LTR, or backward in RTL, targets page 2, and all other cases target page
            // 0. Example: LTR, current 4 and position 5 give forward true, eq true and page 2.
            int targetPageIndex = eq ? 2 : 0;

            // Update position of the transition page before it becomes visible.
            MonthGridView targetPage = (MonthGridView) this.pagerAdapter.getPages().get(targetPageIndex);
            // The month is computed from YearMonth.now(), not from the today field, so position -1
            // is always the month before the real current month.
            YearMonth yearMonth = YearMonth.now().plusMonths(position);
            z_2.o(yearMonth, "plusMonths(...)");
            targetPage.setYearMonth(yearMonth);

            // The rotation moves the prepared page into list index 1. LTR forward rotates by -1,
            // so [A,B,C] becomes [B,C,A]. RTL forward rotates by +1, so [A,B,C] becomes [C,A,B]
            // and A, taken from index 0, sits at index 1.
            int shiftStep = isScrollingForward ? -1 : 1;
            Collections.rotate(this.pagerAdapter.getPages(), isLtr ? shiftStep : -shiftStep);
            this.pendingPosition = position;

            // Ensure transition happened and set position.
            postDelayed(this.settleRunnable, 350L);

            // Forward in LTR or backward in RTL swipes page 1 -> 2,
            // otherwise page 1 -> 0.
            v(targetPageIndex, true);
        } else {
            // Rotate the existing pages to the new position without animation.
            Collections.rotate(this.pagerAdapter.getPages(), position - this.currentPosition);
            // The rotation above must read currentPosition before this call overwrites it; after
            // this call the difference would be zero.
            onMonthPositionChanged(position);
            v(1, false);
        }

        return true;
    }

    /**
     * Shared by both scroll paths to commit a position. A repeated position does nothing, so the
     * pager's callbacks and the view model are not notified twice.
     */
    public final void onMonthPositionChanged(int position) {
        if (this.currentPosition == position) {
            return;
        }

        this.currentPosition = position;
        this.pagerAdapter.b();

        // pageListener is declared as Object, so it must be a CalendarView implementing
        // CalendarSwipeHandler or null; any other object makes these casts throw
        // ClassCastException.
        CalendarSwipeHandler calendarSwipeHandler = (CalendarSwipeHandler) this.pageListener;
        if (calendarSwipeHandler != null) {
            CalendarView calendarView = (CalendarView) calendarSwipeHandler;
            calendarView.onPageChanged();
            YearMonth newYearMonth = YearMonth.now().plusMonths(position);
            CalendarListener calendarListener = calendarView.calendarListener;
            if (calendarListener != null) {
                ((StateDelegate) calendarListener).host.getViewModel().getWeekStartData().setValue(position);
            }
        }
    }

    /**
     * Mirrors scrollToMonth, but each position is a number of weeks added to the today field.
     */
    public final boolean scrollToWeek(int position, boolean smooth) {
        if (this.pendingPosition != null) {
            removeCallbacks(this.settleRunnable);
            this.settleRunnable.run();
            v(1, false);
        }

        int currentPosition = this.currentPosition;
        if (currentPosition == position) {
            return false;
        }

        if (smooth) {
            boolean isScrollingForward = position > currentPosition;
            Configuration configuration = getContext().getResources().getConfiguration();
            boolean isLtr = configuration.getLayoutDirection() == 0;

            boolean eq = isScrollingForward == isLtr;
            int targetPageIndex = eq ? 2 : 0;

            WeekGridView targetPage = (WeekGridView) this.pagerAdapter.getPages().get(targetPageIndex);
            // Because the base is the today field, calling setToday moves the date that every week
            // position refers to. Example: position 2 is today plus 14 days.
            LocalDate date = this.today.plusWeeks(position);
            targetPage.setDate(date);

            int shiftStep = isScrollingForward ? -1 : 1;
            Collections.rotate(this.pagerAdapter.getPages(), isLtr ? shiftStep : -shiftStep);
            this.pendingPosition = position;

            postDelayed(this.settleRunnable, 350L);

            v(targetPageIndex, true);
        } else {
            // As in scrollToMonth, the rotation distance is the raw difference, read before
            // onWeekPositionChanged updates currentPosition.
            Collections.rotate(this.pagerAdapter.getPages(), position - this.currentPosition);
            onWeekPositionChanged(position);
            v(1, false);
        }

        return true;
    }

    /**
     * Same flow as onMonthPositionChanged, but the raw week offset is written to the view model's
     * first-day data instead of its week-start data.
     */
    public final void onWeekPositionChanged(int position) {
        if (this.currentPosition == position) {
            return;
        }

        this.currentPosition = position;
        this.pagerAdapter.b();

        // The cast needs the listener to be a CalendarView implementing CalendarTouchHandler, or
        // null.
        CalendarTouchHandler calendarTouchHandler = (CalendarTouchHandler) this.pageListener;
        if (calendarTouchHandler != null) {
            CalendarView calendarView = (CalendarView) calendarTouchHandler;
            calendarView.onPageChanged();
            LocalDate newDate = calendarView.getToday().plusWeeks(position);
            CalendarListener calendarListener = calendarView.calendarListener;
            if (calendarListener != null) {
                ((StateDelegate) calendarListener).host.getViewModel().getFirstDayData().setValue(position);
            }
        }
    }

    public final void setShowIndicators(boolean value) {
        switch (this.mode) {
            case BASE_MODE:
                if (this.showIndicators != value) {
                    this.showIndicators = value;
                    for (MonthGridView monthGridView : (List<MonthGridView>) this.pagerAdapter.getPages()) {
                        monthGridView.setShowIndicators(value);
                    }
                }
                return;
            default:
                if (this.showIndicators != value) {
                    this.showIndicators = value;
                    for (WeekGridView weekGridView : (List<WeekGridView>) this.pagerAdapter.getPages()) {
                        weekGridView.setShowIndicators(value);
                    }
                }
        }
    }

    /**
     * In mode 0, today is only handed to the month pages; month positions still count from
     * YearMonth.now().
     */
    public final void setToday(LocalDate value) {
        switch (this.mode) {
            case BASE_MODE:
                z_2.p(value, "value");
                if (!z_2.g(this.today, value)) {
                    this.today = value;
                    for (MonthGridView monthGridView : (List<MonthGridView>) this.pagerAdapter.getPages()) {
                        monthGridView.setToday(value);
                    }
                }
                return;
            default:
                z_2.p(value, "value");
                if (!z_2.g(this.today, value)) {
                    this.today = value;
                    for (WeekGridView weekGridView : (List<WeekGridView>) this.pagerAdapter.getPages()) {
                        weekGridView.setToday(value);
                    }
                }
        }
    }

    /**
     * DayOfWeek is an enum, so the identity check is enough to detect a change.
     */
    public final void setWeekStart(DayOfWeek value) {
        switch (this.mode) {
            case BASE_MODE:
                z_2.p(value, "value");
                if (this.weekStart != value) {
                    this.weekStart = value;
                    for (MonthGridView monthGridView : (List<MonthGridView>) this.pagerAdapter.getPages()) {
                        monthGridView.setWeekStart(value);
                    }
                }
                return;
            default:
                z_2.p(value, "value");
                if (this.weekStart != value) {
                    this.weekStart = value;
                    for (WeekGridView weekGridView : (List<WeekGridView>) this.pagerAdapter.getPages()) {
                        weekGridView.setWeekStart(value);
                    }
                }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        // Both branches do the same thing. The listener added here is the same pageScrollListener
        // instance that onDetachedFromWindow removes.
        switch (this.mode) {
            case BASE_MODE:
                super.onAttachedToWindow();
                b(this.pageScrollListener);
                return;
            default:
                super.onAttachedToWindow();
                b(this.pageScrollListener);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        switch (this.mode) {
            case BASE_MODE:
                // The scroll listener is removed before super detaches.
                removeOnPageChangeListener(this.pageScrollListener);
                super.onDetachedFromWindow();
                return;
            default:
                removeOnPageChangeListener(this.pageScrollListener);
                super.onDetachedFromWindow();
        }
    }

    /**
     * Makes every day view of every page refresh its marks without replacing the provider. This
     * covers the case where the provider's data changed but the provider object stayed the same,
     * which setDateMarksProvider would skip.
     */
    public final void invalidateDecorations() {
        switch (this.mode) {
            case BASE_MODE:
                for (MonthGridView monthGridView : (List<MonthGridView>) this.pagerAdapter.getPages()) {
                    for (CalendarDayView dayView : (ArrayList<CalendarDayView>) monthGridView.dayViews) {
                        dayView.updateMarks();
                    }
                }
                return;
            default:
                for (WeekGridView weekGridView : (List<WeekGridView>) this.pagerAdapter.getPages()) {
                    for (CalendarDayView dayView : (ArrayList<CalendarDayView>) weekGridView.dayViews) {
                        dayView.updateMarks();
                    }
                }
        }
    }

    /**
     * The field and the pages are updated only when z_2.g(old, new) is false, so passing the same
     * provider again does not refresh marks; use invalidateDecorations for that.
     */
    public final void setDateMarksProvider(DateMarksProvider value) {
        switch (this.mode) {
            case BASE_MODE:
                if (!z_2.g(this.dateMarksProvider, value)) {
                    this.dateMarksProvider = value;
                    for (MonthGridView monthGridView : (List<MonthGridView>) this.pagerAdapter.getPages()) {
                        monthGridView.setDateMarksProvider(value);
                    }
                }
                return;
            default:
                if (!z_2.g(this.dateMarksProvider, value)) {
                    this.dateMarksProvider = value;
                    for (WeekGridView weekGridView : (List<WeekGridView>) this.pagerAdapter.getPages()) {
                        weekGridView.setDateMarksProvider(value);
                    }
                }
        }
    }

    /**
     * Like the other setters, this assigns the listener to the pages currently in the adapter's
     * list and does nothing when the value is unchanged.
     */
    public final void setOnDateSelectListener(CalendarScrollListener value) {
        switch (this.mode) {
            case BASE_MODE:
                if (!z_2.g(this.onDateSelectListener, value)) {
                    this.onDateSelectListener = value;
                    for (MonthGridView monthGridView : (List<MonthGridView>) this.pagerAdapter.getPages()) {
                        monthGridView.setOnDateSelectListener(value);
                    }
                }
                return;
            default:
                if (!z_2.g(this.onDateSelectListener, value)) {
                    this.onDateSelectListener = value;
                    for (WeekGridView weekGridView : (List<WeekGridView>) this.pagerAdapter.getPages()) {
                        weekGridView.setOnDateSelectListener(value);
                    }
                }
        }
    }

    /** Containers that follow this pager's paging (see attachContainer); null until the first one. */
    public ArrayList<CalendarContainer> attachedContainers;

    /**
     * From now on hands this pager's scroll state, page selections and scroll offsets on to the
     * container, until it is removed from attachedContainers. A container is not added twice.
     */
    public final void attachContainer(CalendarContainer container) {
        // The list and its single forwarding listener are created on the first call only, so later
        // calls just add to the list and never register a second listener.
        if (this.attachedContainers == null) {
            this.attachedContainers = new ArrayList<>();
            b(new p2.e_2() {
                @Override
                public void a(int state) {
                    // Each callback loops over a copy of the list, so a container can be added or
                    // removed while callbacks are being delivered without a
                    // ConcurrentModificationException.
                    for (CalendarContainer c : new ArrayList<>(attachedContainers)) {
                        c.onScrollStateChanged(state);
                    }
                }

                @Override
                public void b() {
                    for (CalendarContainer c : new ArrayList<>(attachedContainers)) {
                        c.onPageReset();
                    }
                }

                @Override
                public void c(float positionOffset, int position, int positionOffsetPixels) {
                    // The arguments are passed to the container in the order the callback receives
                    // them: offset fraction, position, then offset in pixels.
                    for (CalendarContainer c : new ArrayList<>(attachedContainers)) {
                        c.onPageScrolled(positionOffset, position, positionOffsetPixels);
                    }
                }
            });
        }
        // Duplicates are detected with contains, which uses the container's equals, so a container
        // is not added twice and does not receive each callback twice.
        if (!this.attachedContainers.contains(container)) {
            this.attachedContainers.add(container);
        }
    }
}
