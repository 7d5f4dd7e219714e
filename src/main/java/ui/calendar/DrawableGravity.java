package ui.calendar;

/**
 * Where a MaterialRow places its drawable against its text. byIndex follows the order of the
 * row's drawableGravity attribute values: top, center, bottom.
 */
public enum DrawableGravity {
    TOP,
    CENTER,
    BOTTOM;

    public static final DrawableGravity[] byIndex = values();
}
