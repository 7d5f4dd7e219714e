package app.ui;

/**
 * The main screen's drawer destinations. The ordinals are what MainActivityCallback,
 * DrawerSelectionHandler, ViewStateRule and MainActivity.getScreenName switch on, so the order is
 * fixed.
 */
public enum DrawerScreen {
    CALENDAR,
    ASSIGNMENTS,
    EXAMS,
    TASKS,
    SEMESTERS,
    SUBJECTS,
    INSTRUCTORS,
    GRADES,
    ATTENDANCE
}
