package ui.calendar;

/**
 * Which dividers a MaterialRow draws. byIndex follows the order of the row's dividerMode
 * attribute values: none, top, bottom, both.
 */
public enum DividerMode {
    NONE,
    TOP,
    BOTTOM,
    BOTH;

    public static final DividerMode[] byIndex = values();
}
