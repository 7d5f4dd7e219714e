/*
 * Decides whether the class editor's current inputs can be saved. The nine-argument invoke casts
 * its values and passes them straight on to isValid().
 */
package app.calendar;

import java.time.LocalDate;
import java.time.LocalTime;

import java.util.ArrayList;

import app.torlatix.models.RepeatType;
import app.torlatix.models.Subject;

import app.ui.EditMode;

import kotlin.jvm.functions.Function9;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class RepeatValidityCheck extends Lambda implements Function9 {
    /**
     * The single shared instance, built with arity 9 to match Function9.
     */
    public static final RepeatValidityCheck INSTANCE = new RepeatValidityCheck(9);

    public RepeatValidityCheck(int i) {
        super(i);
    }

    @Override
    public final Boolean invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9) {
        return Boolean.valueOf(isValid((EditMode) obj, (ClassFieldKind) obj2, (String) obj3, (Subject) obj4, (RepeatType) obj5, (ArrayList) obj6, (LocalDate) obj7, (LocalTime) obj8, (Long) obj9));
    }

    // In viewing mode everything counts as valid; otherwise all required fields must be filled in.
    public final boolean isValid(
            EditMode editMode,
            ClassFieldKind classFieldKind,
            String str,
            Subject subject,
            RepeatType rt,
            ArrayList arrayList,
            LocalDate ld,
            LocalTime localTime,
            Long l) {
        boolean cond = true;
        if (editMode != EditMode.VIEWING) {
            // These checks apply in order. A text entry needs a non-blank title, and a subject
            // entry needs a subject. Weekly and two-weekly repeats need at least one weekday, a
            // one-off class needs a date, and every class needs a start time. For example,
            // EVERY_WEEK with an empty weekday list fails here.
            if ((classFieldKind != ClassFieldKind.TEXT || (str != null && !StringsKt.isBlank(str)))
                    && (classFieldKind != ClassFieldKind.SUBJECT || subject != null)
                    && ((rt != RepeatType.EVERY_WEEK && rt != RepeatType.EVERY_TWO_WEEKS)
                    || (arrayList != null && !arrayList.isEmpty()))
                    && (rt != RepeatType.ONCE || ld != null)
                    && localTime != null) {
                // A duration of zero or fewer minutes is rejected even when every other field is
                // set.
                if (l <= 0L) {
                    cond = false;
                }
            } else {
                cond = false;
            }
        }
        return cond;
    }
}
