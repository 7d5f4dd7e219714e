package app.ui;

/**
 * The calendar screen's two pages. MainActivity.getScreenName reads ordinal 0 as Agenda and 1 as
 * Timetable.
 */
public enum ViewType {
    AGENDA,
    TIMETABLE
}
