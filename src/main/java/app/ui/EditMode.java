package app.ui;

/**
 * The mode an add/edit screen opens in, passed in its intent under "_arg__mode" (or "__arg_mode")
 * and held by its view model. Screens label themselves by ordinal (add, edit, view), so the order
 * of the constants matters.
 */
public enum EditMode {
    ADDING,
    EDITING,
    VIEWING
}
