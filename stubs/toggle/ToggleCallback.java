package toggle;

/** Stand-in: the button toggle group listener role that the merged class app.analytics.EventBridge takes (a marker). */
public interface ToggleCallback {
}
