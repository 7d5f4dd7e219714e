package breadcrumbs;

/**
 * Part of the Crashlytics stand-in: the reporting core under the name the merged class
 * app.analytics.EventBridge uses: its start time and its crash controller.
 */
public final class AssignmentViewHolder {
    public final long startTime = System.currentTimeMillis();
    public final CrashController controller = new CrashController();
}
