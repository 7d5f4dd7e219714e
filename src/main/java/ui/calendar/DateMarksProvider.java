package ui.calendar;

/**
 * Supplies the marks drawn under each day cell (holidays, exams, classes, assignments, tasks).
 * The day cells read them from the calendar screen's StateDelegate.
 */
public interface DateMarksProvider {
}
