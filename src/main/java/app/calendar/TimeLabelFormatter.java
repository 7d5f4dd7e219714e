/*
 * Produces the display strings for two editor fields, chosen by variant. Variant 0 formats the
 * time field as either a duration or a start time, depending on the duration mode. Any other
 * variant formats the class title from either the typed text or the chosen subject. Both variants
 * return an empty string instead of null.
 */
package app.calendar;

import java.time.Duration;
import java.time.LocalTime;
import java.time.format.FormatStyle;

import app.data.DurationMode;
import app.data.DurationUnit;

import app.torlatix.models.Subject;

import app.util.AppUtils;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class TimeLabelFormatter extends Lambda implements Function3 {
    public static final TimeLabelFormatter TIME_LABEL = new TimeLabelFormatter(0);
    public static final TimeLabelFormatter TEXT_LABEL = new TimeLabelFormatter(1);
    public final int variant;

    public TimeLabelFormatter(int i) {
        super(3);
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                LocalTime localTime = (LocalTime) obj;
                Long l = (Long) obj2;
                DurationMode durationMode = (DurationMode) obj3;
                String str2 = null;
                // In START_DURATION mode, the field shows the length in minutes formatted with the
                // hours unit. In every other mode it shows the start time in short style.
                if (durationMode == DurationMode.START_DURATION) {
                    if (l != null) {
                        str2 = AppUtils.formatDuration(Duration.ofMinutes(l.longValue()), DurationUnit.HOURS);
                    }
                } else if (localTime != null) {
                    str2 = AppUtils.formatTime(localTime, FormatStyle.SHORT);
                }
                return str2 != null ? str2 : "";
            default:
                ClassFieldKind classFieldKind = (ClassFieldKind) obj;
                String str3 = (String) obj2;
                Subject subject = (Subject) obj3;
                String str = null;
                // Text entries show the typed title, even when a subject is also set. Other kinds
                // show the subject's title, or an empty string when no subject is chosen.
                if (classFieldKind == ClassFieldKind.TEXT) {
                    str = str3;
                } else if (subject != null) {
                    str = subject.title;
                }
                return str != null ? str : "";
        }
    }
}
