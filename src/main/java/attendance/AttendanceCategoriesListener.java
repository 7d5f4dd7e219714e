package attendance;

/**
 * Marks the host of a CategoryPickerDialog, which takes the attendance category picked in it.
 */
public interface AttendanceCategoriesListener {
}
