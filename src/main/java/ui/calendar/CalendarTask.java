package ui.calendar;

import com.valmevel.torlatix.ui.views.CalendarView;

import app.util.AppUtils;

import hf.Intrinsics;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;

/**
 * Runnable used to schedule tasks on the calendar.
 */
public final class CalendarTask implements Runnable {
    /**
     * 0 requests layout, 1 jumps both pagers to the hidden mode's anchor date, and any other value resumes
     * paused updates.
     */
    public final int mode;
    public final CalendarView view;

    public CalendarTask(CalendarView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        CalendarView v = view;
        switch (mode) {
            case 0: {
                // Request layout update
                Intrinsics.checkNotNullParameter(v, "this$0");
                view.requestLayoutUpdate();
                return;
            }
            case 1: {
                // Jump instantly to new page
                Intrinsics.checkNotNullParameter(v, "this$0");
                view.layoutPending = false;

                // The shown pager leads: the anchor is the other mode's, worked out from the shown
                // month or week, so a swipe stays and the hidden pager follows it.
                LocalDate newDate = v.getAnchorDate(v.getCalendarMode().toggled());

                YearMonth newYearMonth = YearMonth.from(newDate);
                Intrinsics.checkNotNull(newYearMonth);
                CalendarPager pager = v.monthlyView;
                pager.getClass();
                // Month pages are counted from the current month, so this is the month distance
                // from now to the anchor's month, narrowed from long to int.
                pager.scrollToMonth((int) YearMonth.now().until(newYearMonth, ChronoUnit.MONTHS), false);

                LocalDate date = newDate;
                Intrinsics.checkNotNull(date);
                CalendarPager pager2 = v.weeklyView;
                pager2.getClass();
                // Both dates are aligned to the same week start so the distance is in whole weeks.
                // Example: today is Wednesday, the anchor is the next Thursday, the week starts
                // Monday: starts 7 days apart give 1.
                LocalDate weekStart = AppUtils.startOfWeek(pager2.today, pager2.weekStart);
                LocalDate dateWeekStart = AppUtils.startOfWeek(date, pager2.weekStart);

                pager2.scrollToWeek((int) weekStart.until(dateWeekStart, ChronoUnit.WEEKS), false);
                return;
            }
            default: {
                // Resume updates after scrolling is done
                Intrinsics.checkNotNullParameter(v, "this$0");
                // Only a paused calendar redraws, so repeated runs do nothing more.
                if (v.updatesPaused) {
                    v.updatesPaused = false;
                    v.monthlyView.invalidateDecorations();
                    v.weeklyView.invalidateDecorations();
                }
            }
        }
    }
}
