/*
 * Reports whether a day is empty. It returns true only when the status item and purchase are null,
 * neither semester flag is true, and all five lists are empty. Each input is cast by its position,
 * as combine9 passes them.
 */
package app.planner.cards;

import java.util.List;

import kotlin.jvm.functions.Function9;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("rawtypes")
public final class EmptyStateCheck extends Lambda implements Function9 {
	public static final EmptyStateCheck instance = new EmptyStateCheck(9);

	public EmptyStateCheck(int arity) {
		super(arity);
	}

	@Override
	public final Boolean invoke(
			Object statusItem, Object purchase, Object semesterEndsOnDate,
			Object semesterStartsOnDate, Object holidays, Object assignments,
			Object events, Object exams, Object tasks
	) {
		return statusItem == null
				&& purchase == null
				&& !((Boolean) semesterEndsOnDate)
				&& !((Boolean) semesterStartsOnDate)
				&& ((List) holidays).isEmpty()
				&& ((List) assignments).isEmpty()
				&& ((List) events).isEmpty()
				&& ((List) exams).isEmpty()
				&& ((List) tasks).isEmpty();
	}
}
