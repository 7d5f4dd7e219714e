package attendance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Row kinds of the attendance list (ScheduleListAdapter in its attendance mode), whose view types
 * are these ordinals: header 0, ad 1, summary card 2, attendance record 3.
 */
public enum AttendanceItemType {
    HEADER,
    AD,
    CARD,
    ATTENDANCE;

    /** All kinds in ordinal order, for turning a view type back into its kind. */
    public static final List<AttendanceItemType> entries = Collections.unmodifiableList(Arrays.asList(values()));
}
