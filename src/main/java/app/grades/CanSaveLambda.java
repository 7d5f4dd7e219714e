/*
 * Decides whether the grade can be saved from five values: the edit mode, two flags, the subject
 * and the date. In VIEWING mode the result is always true. Otherwise both flags must be exactly
 * TRUE and the subject and date must be non-null.
 */
package app.grades;

import lambda.LambdaBase;
import app.torlatix.models.Subject;
import app.ui.EditMode;

import hf.z_2;

import java.time.LocalDate;

public final class CanSaveLambda
        extends LambdaBase
        implements sf.s_2 {
    /**
     * One shared instance; the arity of 5 matches the five parameters of g.
     */
    public static final CanSaveLambda INSTANCE = new CanSaveLambda(5);

    @Override
    public final Object g(final Object o, final Object o2, final Object o3, final Object o4, final Object o5) {
        final EditMode editMode = (EditMode) o;
        final Boolean b = (Boolean) o2;
        final Subject subject = (Subject) o3;
        final LocalDate localDate = (LocalDate) o4;
        final Boolean b2 = (Boolean) o5;
        boolean canSave;
        if (editMode != EditMode.VIEWING) {
            final Boolean yes = Boolean.TRUE;
            // A null flag counts as not TRUE. For example, ADDING with both flags TRUE and a
            // subject set but no date yields false.
            if (!z_2.g(b, yes) || subject == null || localDate == null || !z_2.g(b2, yes)) {
                canSave = false;
            } else {
                canSave = true;
            }
        } else {
            canSave = true;
        }
        return canSave;
    }

    public CanSaveLambda(final int arity) {
        super(arity);
    }
}
