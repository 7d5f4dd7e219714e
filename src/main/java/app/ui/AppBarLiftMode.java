package app.ui;

/**
 * How the main app bar reacts to scrolling content; ToolbarFabStyler applies it. A BaseFragment
 * names its own mode, LIFT_ON_SCROLL by default.
 */
public enum AppBarLiftMode {
    FLAT,
    LIFT_ON_SCROLL,
    LIFTED,
    EXTENDABLE
}
