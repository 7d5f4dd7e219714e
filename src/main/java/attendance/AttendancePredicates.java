/*
 * Implements a two-argument function chosen by kind. Kind 0 yields false only when the mode is not
 * VIEWING and the date is null. Kind 1 yields true only when the mode is not VIEWING and a subject
 * is set. Any other kind returns null when the first argument is exactly TRUE, and otherwise
 * returns the second argument unchanged.
 */
package attendance;

import java.time.LocalDate;

import app.torlatix.models.Subject;

import app.ui.EditMode;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AttendancePredicates extends Lambda implements Function2 {
	public static final AttendancePredicates viewingOrDated = new AttendancePredicates(0);
	public static final AttendancePredicates editableWithSubject = new AttendancePredicates(1);
	public static final AttendancePredicates nullIfChecked = new AttendancePredicates(2);
	public final int kind;

	public AttendancePredicates(int kind) {
		super(2);
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object param1, Object param2) {
		int kind = this.kind;

		boolean val = true;
		switch (kind) {
			case 0: {
				EditMode editMode = (EditMode) param1;
				LocalDate date = (LocalDate) param2;
				// For example, VIEWING with a null date gives true, ADDING with a null date gives
				// false, and EDITING with a date gives true.
				if (editMode != EditMode.VIEWING && date == null) {
					val = false;
				}
				break;
			}
			case 1: {
				EditMode editMode = (EditMode) param1;
				Subject subject = (Subject) param2;
				// A null mode counts as editable here, so a null mode with a subject gives true.
				if (editMode == EditMode.VIEWING || subject == null) {
					val = false;
				}
				break;
			}
			default: {
				Boolean isibs = (Boolean) param1;
				Object t;
				if (Intrinsics.areEqual(isibs, Boolean.TRUE)) {
					t = null;
				} else {
					t = param2;
				}
				return t;
			}
		}

		return val;
	}
}
