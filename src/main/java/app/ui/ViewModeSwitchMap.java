package app.ui;

/**
 * Switch map of ViewMode for ActionDispatcher (kind 1): ordinal to case 1..6 (agenda, timetable,
 * assignments, exams, tasks, menu).
 */
public final class ViewModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$ViewMode;

    static {
        int[] map = new int[ViewMode.values().length];
        map[ViewMode.AGENDA.ordinal()] = 1;
        map[ViewMode.TIMETABLE.ordinal()] = 2;
        map[ViewMode.ASSIGNMENTS.ordinal()] = 3;
        map[ViewMode.EXAMS.ordinal()] = 4;
        map[ViewMode.TASKS.ordinal()] = 5;
        map[ViewMode.MENU.ordinal()] = 6;
        $SwitchMap$app$ui$ViewMode = map;
    }

    private ViewModeSwitchMap() {
    }
}
