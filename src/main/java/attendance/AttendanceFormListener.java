package attendance;

/**
 * Marks the screen that hosts AttendanceLimitsDialog and keeps the limits it sets. The dialog's
 * button handler looks for it as the dialog's parent fragment, then as its activity.
 */
public interface AttendanceFormListener {
}
