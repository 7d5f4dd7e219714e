package app.data;

/**
 * Width or height class of the window, read from R.integer.window_width_class and
 * window_height_class (0 compact, 1 medium, 2 expanded).
 */
public enum WindowSizeClass {
    COMPACT,
    MEDIUM,
    EXPANDED
}
