package ui.calendar;

/**
 * The page listener of the monthly pager: told through CalendarView.onPageChanged when the shown
 * month changes.
 */
public interface CalendarSwipeHandler {
}
