/*
 * Supplies a CalendarPager with reusable grid pages: month grids in mode 0 and week grids in mode
 * 1, built by a PageListFactory held in dateItems. b() refreshes the superclass state, then points
 * each page at a date. That date comes from the page's list index and the pager's currentPosition,
 * through getMonthAt or getDateAt, so the dates follow any rotation of the page list.
 */
package ui.calendar;

import android.database.DataSetObserver;
import android.view.ViewGroup;

import androidx.gridlayout.widget.GridLayout;

import factory.PageListFactory;

import hf.Intrinsics;

import java.time.LocalDate;
import java.time.YearMonth;

import java.util.List;

public final class CalendarPagerAdapter extends p2.a_2 {
    /**
     * 0 for month pages, 1 for week pages; fixed by the chosen constructor.
     */
    public final int mode;
    public final CalendarPager calendar;
    public final gf.k_2 dateItems;

    public CalendarPagerAdapter(CalendarPager calendar) {
        this.mode = 0;
        this.calendar = calendar;
        PageListFactory factory = new PageListFactory(1, calendar, this);
        this.dateItems = new gf.k_2(factory);
    }

    /**
     * The int argument is ignored; this overload only selects week mode and factory kind 2.
     */
    public CalendarPagerAdapter(CalendarPager calendar, int unused) {
        this.mode = 1;
        this.calendar = calendar;
        PageListFactory factory = new PageListFactory(2, calendar, this);
        this.dateItems = new gf.k_2(factory);
    }

    @Override
    public final void b() {
        switch (this.mode) {
            case 1: {
                super.b();
                int i = 0;
                // A page's date comes from its position in the list, so the rotation done when a
                // swipe settles decides which page gets which date.
                for (Object item : getPages()) {
                    int index = i + 1;
                    if (i < 0) {
                        tc.l_2.Z();
                        throw null;
                    }
                    ((WeekGridView) item).setDate(this.getDateAt(i));
                    i = index;
                }
                return;
            }
            default:
                super.b();

                int i = 0;
                for (Object item : getPages()) {
                    int index = i + 1;
                    if (i < 0) {
                        tc.l_2.Z();
                        throw null;
                    }
                    ((MonthGridView) item).setYearMonth(this.getMonthAt(i));
                    i = index;
                }
        }
    }

    @Override
    public final void a(ViewGroup viewGroup, GridLayout gridLayout) {
        switch (this.mode) {
            case 1: {
                Intrinsics.checkNotNullParameter(viewGroup, "container");
                Intrinsics.checkNotNullParameter(gridLayout, "object");
                viewGroup.removeView(gridLayout);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(viewGroup, "container");
                Intrinsics.checkNotNullParameter(gridLayout, "object");
                viewGroup.removeView(gridLayout);
            }
        }
    }

    public final List getPages() {
        switch (this.mode) {
            case 1:
                // Both branches return the same list; the cast only records which page type each
                // mode holds.
                return (List<WeekGridView>) this.dateItems.getValue();
            default:
                return (List<MonthGridView>) this.dateItems.getValue();
        }
    }

    public final YearMonth getMonthAt(int index) {
        int layoutDir = this.calendar.getContext().getResources().getConfiguration().getLayoutDirection();
        CalendarPager pager = this.calendar;
        // Right-to-left layouts mirror the index, with 0 and 2 swapping while 1 stays, so page 0
        // then gets the later month.
        int direction = layoutDir != 0 ? 2 - index : index;

        int offset = pager.currentPosition;
        // Subtracting 1 centres the window on index 1. With currentPosition 5 in a left-to-right
        // layout, pages 0, 1 and 2 get the months 4, 5 and 6 ahead of YearMonth.now(), which is
        // read again on every call.
        int result = (offset + direction) - 1;

        YearMonth monthAt = YearMonth.now().plusMonths(result);
        Intrinsics.checkNotNullExpressionValue(monthAt, "plusMonths(...)");
        return monthAt;
    }

    public final LocalDate getDateAt(int v) {
        switch (this.mode) {
            case 1: {
                CalendarPager pager = this.calendar;
                boolean ltr = pager.getContext().getResources().getConfiguration().getLayoutDirection() == 0;
                // Same mirroring and centring as getMonthAt, but counted in weeks from the pager's
                // today, and identical in both modes; currentPosition -2 on page 2, left-to-right,
                // gives today.plusWeeks(-1).
                int index = ltr ? v : 2 - v;
                int weeks = (pager.currentPosition + index) - 1;
                LocalDate today = pager.today;
                LocalDate result = today.plusWeeks(weeks);
                Intrinsics.checkNotNullExpressionValue(result, "plusWeeks(...)");

                return result;
            }
        }
        CalendarPager pager = this.calendar;
        boolean ltr = pager.getContext().getResources().getConfiguration().getLayoutDirection() == 0;
        int index = ltr ? v : 2 - v;
        int weeks = (pager.currentPosition + index) - 1;
        LocalDate today = pager.today;
        LocalDate result = today.plusWeeks(weeks);
        Intrinsics.checkNotNullExpressionValue(result, "plusWeeks(...)");

        return result;
    }
}
