package app.events;

/**
 * The app's shared helpers (app.util.AppUtils) under the name the exam form uses.
 */
public final class EventUtils extends app.util.AppUtils {
    private EventUtils() {
    }
}
