/*
 * Three calendar-editor callbacks share one two-argument lambda class, and the variant number
 * given at construction picks which one runs. Variant 0 shifts a start time by a number of
 * minutes. Variant 1 decides whether the instructor field is editable. Any other variant picks the
 * calendar mode for a view type.
 */
package app.calendar;

import java.time.LocalTime;

import app.torlatix.models.Instructor;

import app.ui.EditMode;
import app.ui.ViewType;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import ui.calendar.CalendarMode;

public final class EditorLambdas extends Lambda implements Function2 {
    /**
     * Variant 0 returns null when there is no start time. For example, 09:30 with 90 minutes gives
     * 11:00.
     */
    public static final EditorLambdas ADD_MINUTES = new EditorLambdas(0);
    public static final EditorLambdas IS_EDITABLE = new EditorLambdas(1);
    public static final EditorLambdas WEEKLY_VIEW = new EditorLambdas(2);
    public final int variant;

    public EditorLambdas(int i) {
        super(2);
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                LocalTime localTime = (LocalTime) obj;
                Long l = (Long) obj2;
                LocalTime localTimePlusMinutes = null;
                if (localTime != null) {
                    localTimePlusMinutes = localTime.plusMinutes(l.longValue());
                }
                return localTimePlusMinutes;
            case 1:
                EditMode editMode = (EditMode) obj;
                Instructor instructor = (Instructor) obj2;
                // The field is editable only outside viewing mode and only once an instructor is
                // set.
                return Boolean.valueOf(editMode != EditMode.VIEWING && instructor != null);
            // Variant 2 and any other unknown variant land here.
            default:
                CalendarMode calendarMode = (CalendarMode) obj;
                // The timetable view always forces the weekly calendar mode. Every other view type
                // keeps the mode passed in.
                return ((ViewType) obj2) == ViewType.TIMETABLE ? CalendarMode.WEEKLY : calendarMode;
        }
    }
}
