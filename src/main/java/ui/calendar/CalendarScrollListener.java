package ui.calendar;

import java.time.LocalDate;

/**
 * Told when a day cell is tapped; the date is null until the cell has been given one.
 */
public interface CalendarScrollListener {
    void onEditDate(LocalDate date);
}
