/*
 * Shows one month as a seven-column grid of 42 reusable day views and keeps their dates,
 * selection, today mark, read-only flag, marks provider and select listener in step with its own
 * fields. updateDays recomputes every date from yearMonth and weekStart and hides days outside the
 * month. setSelectedDate and setToday flip only the views found by findDayView, and the other
 * setters push the new value to each view.
 */
package ui.calendar;

import android.content.Context;

import androidx.gridlayout.widget.GridLayout;

import app.core.SharedUtils;
import app.data.ResourceHelper;

import com.valmevel.torlatix.R;

import hf.Intrinsics;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;

import java.util.ArrayList;

public final class MonthGridView extends GridLayout {

    public final ResourceHelper resources;

    public DayOfWeek weekStart;
    public YearMonth yearMonth;
    public LocalDate selectedDate;
    public LocalDate today;

    public boolean showIndicators;
    public boolean readOnly;

    /**
     * 42 entries made once in the constructor; entry i is pinned to column i % 7.
     */
    public final ArrayList<CalendarDayView> dayViews;

    public DateMarksProvider dateMarksProvider;
    public CalendarScrollListener calendarScrollListener;

    public MonthGridView(Context context,
                         DayOfWeek weekStart,
                         YearMonth yearMonth) {
        super(context, null);

        resources = SharedUtils.getResourceHelper(context);

        this.weekStart = weekStart;
        this.yearMonth = yearMonth;
        showIndicators = true;

        LocalDate now = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(now, "now(...)");
        today = now;

        // Create the day holders. This is only done once.
        int dayCount = 6 * 7;
        ArrayList<CalendarDayView> dayViews = new ArrayList<>(dayCount);
        for (int i = 0; i < dayCount; i++) {
            int dayLength = resources.getDimensionPixelSize(R.dimen.calendar_day_length);
            int dayMargin = resources.getDimensionPixelSize(R.dimen.calendar_day_margin);
            CalendarDayView dayView = new CalendarDayView(context);
            // Both fields are still null here; setOnDateSelectListener and setDateMarksProvider
            // later push real values to every day view.
            dayView.setOnDateSelectListener(calendarScrollListener);
            dayView.setDateMarksProvider(dateMarksProvider);

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = dayLength;
            params.height = dayLength;
            // Only the column is fixed, so each day keeps its weekday column while GridLayout
            // assigns rows as views are added.
            params.columnSpec = GridLayout.spec(i % 7, 1, GridLayout.CENTER, 1.0F);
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

    public final DateMarksProvider getDateMarksProvider() {
        return dateMarksProvider;
    }

    public final CalendarScrollListener getOnDateSelectListener() {
        return calendarScrollListener;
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

    public final YearMonth getYearMonth() {
        return yearMonth;
    }

    /**
     * Scans hidden cells too, so a date from an adjacent month that sits in the grid is still
     * found; null means the date is not among the 42 shown.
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
        // The first day we show can be before the first day of this month.
        LocalDate firstDay = yearMonth.atDay(1);
        // Steps back to the last weekStart on or before the 1st. A month opening on Wednesday (3)
        // with Monday (1) weeks goes back (3 - 1 + 7) % 7 = 2 days. The + 7 keeps the result
        // non-negative, so a Monday 1st with Sunday (7) weeks goes back 1.
        firstDay = firstDay.minusDays(
                (firstDay.getDayOfWeek().getValue() - weekStart.getValue() + 7) % 7);

        // Update the day holders
        for (int i = 0; i < dayViews.size(); i++) {
            CalendarDayView dayView = dayViews.get(i);
            // Comparing only the month number suffices because 42 consecutive days touch at most
            // three consecutive months, which never share a number; hidden cells keep their dates.
            LocalDate date = firstDay.plusDays(i);

            // Hide days from other months
            dayView.setVisibility(
                    (date.getMonthValue() == yearMonth.getMonthValue()) ? VISIBLE : GONE);

            // Per-day state is reapplied from the fields, so a new month or week start keeps
            // read-only, today and selection.
            dayView.setDate(date);
            dayView.setReadOnly(readOnly);
            dayView.setToday(Intrinsics.areEqual(date, today));
            dayView.setSelected(Intrinsics.areEqual(date, selectedDate));
        }
    }

    public final void setDateMarksProvider(DateMarksProvider value) {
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

    public final void setReadOnly(boolean readOnly) {
        if (this.readOnly == readOnly) {
            return;
        }
        this.readOnly = readOnly;
        for (CalendarDayView v : dayViews) {
            v.setReadOnly(readOnly);
        }
    }

    public final void setSelectedDate(LocalDate value) {
        if (Intrinsics.areEqual(selectedDate, value)) {
            return;
        }
        // Clears the old mark before setting the new one. If a date is not in the grid, that half
        // is skipped and only the field changes; updateDays marks it once its month is shown.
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
        // today is outside the grid.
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

    /**
     * A new week start or month shifts every date, so the whole grid is rebuilt rather than
     * patched.
     */
    public final void setWeekStart(DayOfWeek value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (weekStart == value) {
            return;
        }
        weekStart = value;
        updateDays();
    }

    public final void setYearMonth(YearMonth value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (Intrinsics.areEqual(yearMonth, value)) {
            return;
        }
        yearMonth = value;
        updateDays();
    }
}
