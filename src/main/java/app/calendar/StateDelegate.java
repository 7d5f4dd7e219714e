/*
 * Keeps a reference to the calendar fragment for the calendar listener and date-marks roles.
 */
package app.calendar;

import ui.calendar.CalendarListener;
import ui.calendar.DateMarksProvider;

public final class StateDelegate implements CalendarListener, DateMarksProvider {
    public final CalendarFragment host;

    public StateDelegate(CalendarFragment calendarFragment) {
        this.host = calendarFragment;
    }
}
