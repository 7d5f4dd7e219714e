/*
 * Produces the pager's three pages on demand as a Function0. Month or week pages are chosen from
 * kind. Every setting is read from the pager when invoke runs, not when the factory is made. So
 * changes made to the pager afterwards do not reach already built pages through this factory. Each
 * call builds a new set of three views.
 */
package factory;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import ui.calendar.CalendarPager;
import ui.calendar.CalendarPagerAdapter;
import ui.calendar.MonthGridView;
import ui.calendar.WeekGridView;

/**
 * Builds the three pages of a calendar pager the first time its adapter needs them: kind 1 month
 * pages, kind 2 week pages. Each page is dated from its slot and takes the pager's current
 * settings.
 */
public final class PageListFactory implements Function0<List> {
    /**
     * Only the value 1 is tested; any other value, not just 2, yields week pages.
     */
    public final int kind;
    public final CalendarPager calendar;
    public final CalendarPagerAdapter adapter;

    public PageListFactory(int kind, CalendarPager calendar, CalendarPagerAdapter adapter) {
        this.kind = kind;
        this.calendar = calendar;
        this.adapter = adapter;
    }

    @Override
    public final List invoke() {
        CalendarPager pager = this.calendar;
        if (this.kind == 1) {
            // Page i is dated from adapter slot i, so list positions 0 to 2 line up with the
            // adapter's slot numbers.
            ArrayList<MonthGridView> pages = new ArrayList<>(3);
            for (int i = 0; i < 3; i++) {
                MonthGridView page = new MonthGridView(pager.getContext(), pager.weekStart, this.adapter.getMonthAt(i));
                // The same six pager settings are copied onto every page. The marks provider and
                // the select listener are shared objects, so all three pages report to one
                // listener.
                page.setToday(pager.today);
                page.setSelectedDate(pager.selectedDate);
                page.setReadOnly(pager.readOnly);
                page.setShowIndicators(pager.showIndicators);
                page.setDateMarksProvider(pager.dateMarksProvider);
                page.setOnDateSelectListener(pager.onDateSelectListener);
                pages.add(page);
            }
            return pages;
        }
        ArrayList<WeekGridView> pages = new ArrayList<>(3);
        for (int i = 0; i < 3; i++) {
            // Week pages take a date from getDateAt(i) where month pages take a month from
            // getMonthAt(i).
            WeekGridView page = new WeekGridView(pager.getContext(), pager.weekStart, this.adapter.getDateAt(i));
            page.setToday(pager.today);
            page.setSelectedDate(pager.selectedDate);
            page.setReadOnly(pager.readOnly);
            page.setShowIndicators(pager.showIndicators);
            page.setDateMarksProvider(pager.dateMarksProvider);
            page.setOnDateSelectListener(pager.onDateSelectListener);
            pages.add(page);
        }
        return pages;
    }
}
