/*
 * Decides whether the semester form can be saved, from the edit mode, the name, the start date and
 * the day count. VIEWING always gives true. Any other mode needs a non-blank name, a start date
 * and more than zero days.
 */
package app.semester.form;

import app.ui.EditMode;

import java.time.LocalDate;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class SemesterSavableCheck extends Lambda implements Function4 {
    public static final SemesterSavableCheck INSTANCE = new SemesterSavableCheck(4);

    public SemesterSavableCheck(int size) {
        super(size);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        EditMode editMode = (EditMode) obj;
        String str = (String) obj2;
        LocalDate localDate = (LocalDate) obj3;
        Long l = (Long) obj4;
        boolean z2 = true;
        // A null mode is treated like ADDING or EDITING and runs the full check.
        if (editMode != EditMode.VIEWING) {
            if (str != null && !StringsKt.isBlank(str) && localDate != null) {
                Intrinsics.checkNotNull(l);
                // For example, a name and a start date with 0 days gives false, as does any
                // negative count. With a start date present, a null count fails the not-null check
                // instead of giving false.
                if (l.longValue() <= 0L) {
                    z2 = false;
                }
            } else {
                z2 = false;
            }
        }
        return Boolean.valueOf(z2);
    }
}
