/*
 * Decides whether the assignment form may be submitted, based on four values: the mode, the title,
 * the subject and the due date.
 */
package app.assignments;

import java.time.LocalDate;

import app.torlatix.models.Subject;

import app.ui.EditMode;

import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class FormValidator extends Lambda implements sf.r_2 {
    public static final FormValidator VALID_FORM = new FormValidator(4);

    @Override
    public final Object k(Object obj, Object obj2, Object obj3, Object obj4) {
        EditMode editMode = (EditMode) obj;
        String str = (String) obj2;
        Subject subject = (Subject) obj3;
        LocalDate localDate = (LocalDate) obj4;
        // VIEWING always passes. Otherwise all three values are required; for example, ADDING with
        // a non-blank title and a subject but a null date gives false.
        return editMode == EditMode.VIEWING || str != null && !StringsKt.isBlank(str) && subject != null && localDate != null;
    }

    public FormValidator(int i) {
        super(i);
    }
}
