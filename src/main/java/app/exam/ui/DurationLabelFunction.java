/*
 * Builds the text for an exam's time-or-duration label from three arguments: a start time, a
 * length in minutes and a DurationMode. In START_DURATION mode it shows the length, and in any
 * other mode it shows the start time in short style. A null value in whichever branch runs gives
 * an empty string.
 */
package app.exam.ui;

import java.time.Duration;
import java.time.LocalTime;
import java.time.format.FormatStyle;

import app.data.DurationMode;
import app.data.DurationUnit;
import app.util.AppUtils;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DurationLabelFunction extends Lambda implements Function3 {

    /**
     * The 3 given to Lambda is the arity and matches the three arguments invoke takes.
     */
    public static final DurationLabelFunction DURATION_FORMATTER = new DurationLabelFunction(3);

    public DurationLabelFunction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object timeArg, Object durationArg, Object modeArg) {
        LocalTime startTime = (LocalTime) timeArg;
        Long durationMinutes = (Long) durationArg;
        DurationMode mode = (DurationMode) modeArg;
        if (mode == DurationMode.START_DURATION) {
            String result = null;
            if (durationMinutes != null) {
                // For example, 90 minutes becomes a 90-minute Duration, which is then formatted
                // with the HOURS unit.
                Duration duration = Duration.ofMinutes(durationMinutes.longValue());
                Intrinsics.checkNotNullExpressionValue(duration, "ofMinutes(...)");
                result = AppUtils.formatDuration(duration, DurationUnit.HOURS);
            }
            return (result == null) ? "" : result;
        }

        String formattedTime = null;
        // The start time is ignored in START_DURATION mode, so a null start time only matters
        // here.
        if (startTime != null) {
            formattedTime = AppUtils.formatTime(startTime, FormatStyle.SHORT);
        }
        return (formattedTime == null) ? "" : formattedTime;
    }

}
