package app.ui;

import com.valmevel.torlatix.R;

import app.torlatix.models.AttendanceMode;

/**
 * The titles that the settings and pickers show for the app's choices.
 */
public final class TitleResources {
    private TitleResources() {
    }

    /** The title of an attendance mode: counted per subject or per day. */
    public static int getGroupingTitleRes(AttendanceMode mode) {
        switch (mode) {
            case Subject_Grouping:
                return R.string.title_attendanceBySubject;
            case Daily_Grouping:
            default:
                return R.string.title_attendanceByDay;
        }
    }
}
