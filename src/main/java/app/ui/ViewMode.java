package app.ui;

/**
 * Which navigation rail item stands for the screen on show: the two calendar pages, the three
 * list screens with their own item, or MENU for every screen reached through the drawer.
 */
public enum ViewMode {
    AGENDA,
    TIMETABLE,
    ASSIGNMENTS,
    EXAMS,
    TASKS,
    MENU
}
