/*
 * Shows one week as a single row of seven reusable day views and keeps their dates, selection,
 * today mark, read-only flag, marks provider and select listener in step with its own fields. The
 * constructor builds the views once, and updateDays sets all seven dates from the start of the
 * week containing date. setSelectedDate and setToday flip only the affected views found by
 * findDayView, while the other setters push values to every view.
 */
package ui.calendar;

import android.content.Context;

import androidx.gridlayout.widget.GridLayout;

import app.core.SharedUtils;
import app.data.ResourceHelper;
import app.util.AppUtils;

import com.valmevel.torlatix.R;

import hf.Intrinsics;

import java.time.DayOfWeek;
import java.time.LocalDate;

import java.util.ArrayList;

public final class WeekGridView extends GridLayout {

    public final ResourceHelper resources;

    public DayOfWeek weekStart;
    /**
     * Any day of the week to show; the grid shows the week it falls in, not a week starting at
     * this date.
     */
    public LocalDate date;
    public LocalDate selectedDate;
    public LocalDate today;

    public boolean showIndicators;
    public boolean readOnly;

    public final ArrayList<CalendarDayView> dayViews;

    public DateMarksProvider dateMarksProvider;
    public CalendarScrollListener calendarScrollListener;

    public WeekGridView(Context context,
                        DayOfWeek weekStart,
                        LocalDate date) {
        super(context, null);

        this.resources = SharedUtils.getResourceHelper(context);

        this.weekStart = weekStart;
        this.date = date;
        showIndicators = true;

        LocalDate now = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(now, "now(...)");
        today = now;

        // Create the day holders. This is only done once.
        int dayCount = 7;
        ArrayList<CalendarDayView> dayViews = new ArrayList<>(dayCount);
        for (int i = 0; i < dayCount; i++) {
            int dayLength = resources.getDimensionPixelSize(R.dimen.calendar_day_length);
            int dayMargin = resources.getDimensionPixelSize(R.dimen.calendar_day_margin);
            CalendarDayView dayView = new CalendarDayView(context);
            // Both fields are still null at this point; the setters push later values to all seven
            // views.
            dayView.setOnDateSelectListener(calendarScrollListener);
            dayView.setDateMarksProvider(dateMarksProvider);

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = dayLength;
            params.height = dayLength;
            // Column i with weight 1 places day i of the week in its own centred cell.
            params.columnSpec = GridLayout.spec(i, 1, GridLayout.CENTER, 1.0F);
            params.setMarginStart(dayMargin);
            params.setMarginEnd(dayMargin);
            params.topMargin = dayMargin;
            params.bottomMargin = dayMargin;
            dayView.setLayoutParams(params);

            dayViews.add(dayView);
        }
        this.dayViews = dayViews;

        setOrientation(GridLayout.HORIZONTAL);
        setColumnCount(7);

        for (CalendarDayView v : dayViews) {
            addView(v);
        }

        // Force refresh all the day holders
        updateDays();
    }

    public final LocalDate getDate() {
        return date;
    }

    public final CalendarScrollListener getOnDateSelectListener() {
        return calendarScrollListener;
    }
    public final DateMarksProvider getDateMarksProvider() {
        return dateMarksProvider;
    }
    public final LocalDate getSelectedDate() {
        return selectedDate;
    }
    public final boolean getShowIndicators() {
        return showIndicators;
    }

    public final LocalDate getToday() {
        return today;
    }

    public final DayOfWeek getWeekStart() {
        return weekStart;
    }

    /**
     * Returns null when the date is not one of the seven shown.
     */
    public final CalendarDayView findDayView(LocalDate date) {
        for (CalendarDayView v : dayViews) {
            if (Intrinsics.areEqual(v.getDate(), date)) {
                return v;
            }
        }
        return null;
    }

    public final void updateDays() {
        // Calculate the first day of the calendar grid.
        LocalDate firstDay = AppUtils.startOfWeek(date, weekStart);

        for (int i = 0; i < dayViews.size(); i++) {
            CalendarDayView view = dayViews.get(i);
            // This local date shadows the field, which is read only in the method's first
            // statement.
            LocalDate date = firstDay.plusDays(i);
            view.setDate(date);
            // All per-day state is reapplied, so moving to another week keeps read-only, today and
            // selection in sync.
            view.setReadOnly(readOnly);
            view.setToday(Intrinsics.areEqual(date, today));
            view.setSelected(Intrinsics.areEqual(date, selectedDate));
        }
    }

    public final void setDate(LocalDate value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Equality is on the exact date, so moving to another day of the same week still rebuilds
        // the same seven dates.
        if (Intrinsics.areEqual(date, value)) {
            return;
        }
        date = value;
        updateDays();
    }

    public final void setDateMarksProvider(DateMarksProvider value) {
        // Setters return early on an equal value, so repeated calls leave the day views alone.
        if (Intrinsics.areEqual(dateMarksProvider, value)) {
            return;
        }
        dateMarksProvider = value;
        for (CalendarDayView v : dayViews) {
            v.setDateMarksProvider(value);
        }
    }

    public final void setOnDateSelectListener(CalendarScrollListener value) {
        if (Intrinsics.areEqual(calendarScrollListener, value)) {
            return;
        }
        calendarScrollListener = value;
        for (CalendarDayView v : dayViews) {
            v.setOnDateSelectListener(value);
        }
    }

    public final void setReadOnly(boolean value) {
        if (this.readOnly == value) {
            return;
        }
        this.readOnly = value;
        for (CalendarDayView v : dayViews) {
            v.setReadOnly(value);
        }
    }

    public final void setSelectedDate(LocalDate value) {
        if (Intrinsics.areEqual(selectedDate, value)) {
            return;
        }
        // Clears the old selection before marking the new one. When either date lies outside the
        // shown week, that half is skipped and only the field changes; updateDays marks it once
        // that week is shown.
        LocalDate prev = selectedDate;
        if (prev != null) {
            CalendarDayView dayView = findDayView(prev);
            if (dayView != null) {
                dayView.setSelected(false);
            }
        }
        selectedDate = value;
        if (value != null) {
            CalendarDayView dayView = findDayView(value);
            if (dayView != null) {
                dayView.setSelected(true);
            }
        }
    }

    public final void setShowIndicators(boolean value) {
        if (showIndicators == value) {
            return;
        }
        showIndicators = value;
        for (CalendarDayView v : dayViews) {
            v.setShowIndicators(value);
        }
    }

    public final void setToday(LocalDate value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (Intrinsics.areEqual(today, value)) {
            return;
        }
        // The constructor and this setter both keep today non-null, so the lookup misses only when
        // today is outside the shown week.
        CalendarDayView prevDay = findDayView(today);
        if (prevDay != null) {
            prevDay.setToday(false);
        }
        today = value;
        CalendarDayView newDay = findDayView(value);
        if (newDay != null) {
            newDay.setToday(true);
        }
    }

    public final void setWeekStart(DayOfWeek value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (weekStart == value) {
            return;
        }
        // A new week start changes which seven dates are shown, so the row is rebuilt.
        weekStart = value;
        updateDays();
    }
}
