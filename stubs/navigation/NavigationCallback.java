package navigation;

/** Stand-in: the navigation listener role that the merged class app.analytics.EventBridge takes (a marker). */
public interface NavigationCallback {
}
