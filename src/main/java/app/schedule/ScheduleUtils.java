package app.schedule;

import java.time.LocalDate;

import app.torlatix.models.CourseClass;
import app.torlatix.models.WeekParity;

/**
 * The app's shared helpers (app.util.AppUtils) under the name the class form uses for the lesson
 * calendar.
 */
public final class ScheduleUtils extends app.util.AppUtils {
    private ScheduleUtils() {
    }

    /** The week (odd or even) of the semester that the class falls on. */
    public static WeekParity getWeekType(CourseClass courseClass, LocalDate semesterStart) {
        return getLessonWeekParity(courseClass, semesterStart);
    }
}
