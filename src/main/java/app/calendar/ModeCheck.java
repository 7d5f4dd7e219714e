/*
 * Provides two one-argument predicates chosen by variant. Variant 0 tests that the edit mode is
 * not viewing, and any other variant tests that the view type is agenda.
 */
package app.calendar;

import app.ui.EditMode;
import app.ui.ViewType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ModeCheck extends Lambda implements Function1 {

    public static final ModeCheck NOT_VIEWING = new ModeCheck(0);
    public static final ModeCheck IS_AGENDA = new ModeCheck(1);
    public final int variant;

    public ModeCheck(int i) {
        super(1);
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return (EditMode) obj != EditMode.VIEWING;
            default:
                return (ViewType) obj == ViewType.AGENDA;
        }
    }
}
