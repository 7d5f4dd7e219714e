package navbar;

/**
 * Stand-in: the menu owner of Material's NavigationBarView as the merged class
 * app.analytics.EventBridge reads it: the listener of item selection (null when none is set).
 */
public final class NavigationBar {
    public Object itemSelectedListener;
}
