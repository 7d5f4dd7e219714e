/*
 * Builds the text for the duration row from a date, a day count and a DurationMode. In
 * START_DURATION mode it shows the count as a duration in weeks. In every other mode it shows the
 * date in long style. Missing inputs give an empty string, never null.
 */
package app.semester.form;

import app.data.DurationMode;
import app.data.DurationUnit;
import app.util.AppUtils;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.FormatStyle;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DurationLabelFormatter extends Lambda implements Function3 {
    public static final DurationLabelFormatter INSTANCE = new DurationLabelFormatter(3);

    public DurationLabelFormatter(int size) {
        super(size);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String strFormatDateStyled;
        LocalDate localDate = (LocalDate) obj;
        Long l = (Long) obj2;
        DurationMode durationMode = (DurationMode) obj3;
        if (durationMode == DurationMode.START_DURATION) {
            if (l != null) {
                Duration durationOfDays = Duration.ofDays(l.longValue());
                Intrinsics.checkNotNullExpressionValue(durationOfDays, "ofDays(...)");
                // For example, a count of 112 becomes Duration.ofDays(112), which is formatted
                // with WEEKS as the unit.
                strFormatDateStyled = AppUtils.formatDuration(durationOfDays, DurationUnit.WEEKS);
            } else {
                strFormatDateStyled = null;
            }
            if (strFormatDateStyled == null) {
                return "";
            }
            return strFormatDateStyled;
        }
        // Outside START_DURATION the day count is ignored; only the date argument is shown.
        if (localDate != null) {
            strFormatDateStyled = AppUtils.formatDateStyled(localDate, FormatStyle.LONG);
        } else {
            strFormatDateStyled = null;
        }
        return strFormatDateStyled == null ? "" : strFormatDateStyled;
    }
}
