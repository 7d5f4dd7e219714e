package attendance;

/**
 * Marks the screen that hosts AttendanceModeDialog and goes on to add an attendance record once a
 * mode is picked. The dialog's button handler looks for it as the dialog's parent fragment, then
 * as its activity.
 */
public interface AttendanceModeListener {
}
