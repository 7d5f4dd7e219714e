/*
 * Decides whether the exam form may be saved from five inputs: edit mode, subject, date, start
 * time and length in minutes. Viewing mode always counts as valid. Any other mode needs all three
 * of subject, date and start time, plus a positive length.
 */
package app.exam.ui;

import java.time.LocalDate;
import java.time.LocalTime;

import app.torlatix.models.Subject;
import app.ui.EditMode;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * מחזיר האם הטופס תקין (יש כל השדות).
 */
public final class ExamValidityFunction extends Lambda implements Function5 {

    /**
     * The 5 given to Lambda is the arity and matches the five invoke arguments.
     */
    public static final ExamValidityFunction VALIDATOR = new ExamValidityFunction(5);

    public ExamValidityFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object modeObj, Object subjObj, Object dateObj, Object startObj, Object durObj) {
        EditMode mode = (EditMode) modeObj;
        Subject subject = (Subject) subjObj;
        LocalDate date = (LocalDate) dateObj;
        LocalTime start = (LocalTime) startObj;
        Long durationMin = (Long) durObj;

        boolean isValid = true;
        if (mode != EditMode.VIEWING) {

            if (subject != null && date != null && start != null) {
                // The length must be non-null once the other three fields are set, or this throws.
                // For example, 0 or -15 minutes is invalid, while 1 is valid.
                Intrinsics.checkNotNull(durationMin);
                if (durationMin <= 0L) {
                    isValid = false;
                }
            } else {
                isValid = false;
            }
        }

        return isValid;
    }

}
