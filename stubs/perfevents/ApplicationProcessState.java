package perfevents;

/** Part of the Performance Monitoring stand-in: the app state a metric was taken in. */
public enum ApplicationProcessState {
    FOREGROUND_BACKGROUND
}
