/*
 * Holds the two-argument rules behind the form's derived states, picked by kind: 0 and 2 test a
 * name with zf.p_2.l0 together with a null avatar, and 1 tests an edit mode with a name.
 */
package ui.instructor.dialog;

import app.torlatix.models.Avatar;

import app.ui.EditMode;

public final class FieldValidator extends tf.j_2 implements sf.p_2 {

    public final static FieldValidator FILLED_NO_AVATAR = new FieldValidator(0);
    public final static FieldValidator VIEWING_OR_FILLED = new FieldValidator(1);
    public final static FieldValidator BLANK_NO_AVATAR = new FieldValidator(2);

    public final int kind;

    public FieldValidator(int kind) {
        super(2);
        this.kind = kind;
    }

    public final Boolean isValidInput(String str, Avatar avatar) {
        switch (kind) {
            default:
                // Reached for kind 2 only, since invoke handles kind 1 itself: true when str is
                // null or l0 returns true, and avatar is null.
                return (str == null || zf.p_2.l0(str)) && avatar == null;
            case 0:
                return str != null && !zf.p_2.l0(str)
                     && avatar == null;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            default:
                return isValidInput((String)p1, (Avatar)p2);
            case 0:
                return isValidInput((String)p1, (Avatar)p2);
            case 1: {
                // Mode comes first and name second; VIEWING alone is enough.
                EditMode mode = (EditMode)p1;
                String str = (String)p2;
                return mode == EditMode.VIEWING
                    || (str != null && !zf.p_2.l0(str));
            }
        }
    }
}
