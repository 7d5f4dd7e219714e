/*
 * Checks three groups of form-save predicates by calling each static validator directly with an
 * edit mode and field values and comparing the Boolean it returns. No Android runtime is involved,
 * so these run as plain JUnit tests.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.semester.form.SemesterSavableCheck;
import app.tasks.bind.TaskFieldValidator;

import java.time.LocalDate;
import java.util.Collections;

import org.junit.Test;

import ui.instructor.dialog.FieldValidator;

/** The save rules of the semester, task and instructor forms. */
public class FormRulesTest {

	@Test
	public void semesterNeedsNameStartAndDaysUnlessViewing() {
		// A fixed start date keeps the results independent of the day the test runs.
		LocalDate start = LocalDate.of(2026, 9, 1);
		assertEquals(true, SemesterSavableCheck.INSTANCE.invoke(EditMode.ADDING, "Fall", start, 120L));
		// A name made only of a space is refused, so blank names count as missing, not just null
		// ones.
		assertEquals(false, SemesterSavableCheck.INSTANCE.invoke(EditMode.ADDING, " ", start, 120L));
		assertEquals(false, SemesterSavableCheck.INSTANCE.invoke(EditMode.EDITING, "Fall", null, 120L));
		assertEquals(false, SemesterSavableCheck.INSTANCE.invoke(EditMode.ADDING, "Fall", start, 0L));
		// In VIEWING mode every field is null and the check still returns true without throwing,
		// so no field is dereferenced in that mode.
		assertEquals(true, SemesterSavableCheck.INSTANCE.invoke(EditMode.VIEWING, null, null, null));
		// A null day count in ADDING mode throws, while a null start date only gives false; the
		// test pins both outcomes.
		assertThrows(NullPointerException.class,
				() -> SemesterSavableCheck.INSTANCE.invoke(EditMode.ADDING, "Fall", start, null));
	}

	@Test
	public void taskRules() {
		assertEquals(true, TaskFieldValidator.dateValidator.invoke(EditMode.ADDING, LocalDate.now()));
		assertEquals(false, TaskFieldValidator.dateValidator.invoke(EditMode.VIEWING, LocalDate.now()));
		assertEquals(false, TaskFieldValidator.timeValidator.invoke(null, null));
		// A null list with blank text is accepted, while a filled list with null text and an empty
		// list with text are both refused.
		assertEquals(true, TaskFieldValidator.listValidator.invoke(null, "  "));
		assertEquals(false, TaskFieldValidator.listValidator.invoke(Collections.singletonList("a"), null));
		assertEquals(false, TaskFieldValidator.listValidator.invoke(Collections.emptyList(), "x"));
	}

	@Test
	public void instructorNameRules() {
		assertEquals(true, FieldValidator.VIEWING_OR_FILLED.invoke(EditMode.VIEWING, null));
		assertEquals(false, FieldValidator.VIEWING_OR_FILLED.invoke(EditMode.EDITING, "   "));
		assertEquals(true, FieldValidator.VIEWING_OR_FILLED.invoke(EditMode.EDITING, "Ada"));
		assertEquals(true, FieldValidator.FILLED_NO_AVATAR.invoke("Ada", null));
		assertEquals(true, FieldValidator.BLANK_NO_AVATAR.invoke(null, null));
	}
}
