/*
 * Calls FormValidator.VALID_FORM with a full adding form, then with one field blanked at a time,
 * and last with every field null in viewing mode, which must still pass.
 */
package app.assignments;

import static org.junit.Assert.assertEquals;

import app.torlatix.models.Subject;
import app.ui.EditMode;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The assignment form's save rule: a non-blank title, a subject and a due date, unless viewing. */
@RunWith(RobolectricTestRunner.class)
public class AssignmentFormRulesTest {

	@Test
	public void assignmentNeedsTitleSubjectAndDueDate() {
		Subject subject = new Subject();
		LocalDate due = LocalDate.of(2026, 6, 1);
		assertEquals(true, FormValidator.VALID_FORM.k(EditMode.ADDING, "Essay", subject, due));
		// A title of only spaces fails like an empty one.
		assertEquals(false, FormValidator.VALID_FORM.k(EditMode.ADDING, "  ", subject, due));
		// Editing mode is held to the same rule as adding.
		assertEquals(false, FormValidator.VALID_FORM.k(EditMode.EDITING, "Essay", null, due));
		assertEquals(false, FormValidator.VALID_FORM.k(EditMode.ADDING, "Essay", subject, null));
		assertEquals(true, FormValidator.VALID_FORM.k(EditMode.VIEWING, null, null, null));
	}
}
