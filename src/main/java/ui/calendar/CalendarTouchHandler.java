package ui.calendar;

/**
 * The page listener of the weekly pager: told through CalendarView.onPageChanged when the shown
 * week changes.
 */
public interface CalendarTouchHandler {
}
