package breadcrumbs;

/** Part of the Crashlytics stand-in: writes one breadcrumb to the controller's log on its worker. */
public final class BreadcrumbTask implements Runnable {
    private final CrashController controller;
    private final long elapsedMillis;
    private final String message;

    public BreadcrumbTask(CrashController controller, long elapsedMillis, String message) {
        this.controller = controller;
        this.elapsedMillis = elapsedMillis;
        this.message = message;
    }

    @Override
    public void run() {
        controller.writeToLog(elapsedMillis, message);
    }
}
