package ui.calendar;

/**
 * The calendar view's listener: the calendar screen's StateDelegate, through which the view and
 * its pagers reach the screen's view model (month and week positions, calendar mode, selected
 * date).
 */
public interface CalendarListener {
}
