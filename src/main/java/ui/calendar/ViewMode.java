package ui.calendar;

/**
 * Size of a row or grade view: NORMAL, or COMPACT with smaller heights and margins. byIndex
 * follows the order of the viewMode attribute values.
 */
public enum ViewMode {
    NORMAL,
    COMPACT;

    public static final ViewMode[] byIndex = values();
}
