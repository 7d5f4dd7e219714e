/*
 * Checks ExamValidityFunction.VALIDATOR, which takes an edit mode, a subject, a date, a start time
 * and a length and returns whether the exam form may save.
 */
package app.exam.ui;

import static org.junit.Assert.assertEquals;

import app.torlatix.models.Subject;
import app.ui.EditMode;

import java.time.LocalDate;
import java.time.LocalTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The exam form's save rule: subject, date, start time and a positive length, unless viewing. */
@RunWith(RobolectricTestRunner.class)
public class ExamFormRulesTest {

	@Test
	public void examNeedsSubjectDateStartAndPositiveLength() {
		Subject subject = new Subject();
		LocalDate date = LocalDate.of(2026, 6, 1);
		LocalTime start = LocalTime.of(9, 0);
		assertEquals(true, ExamValidityFunction.VALIDATOR.invoke(EditMode.ADDING, subject, date, start, 90L));
		// A length of zero fails even when every other value is set, so the length must be
		// positive, not merely present.
		assertEquals(false, ExamValidityFunction.VALIDATOR.invoke(EditMode.EDITING, subject, date, start, 0L));
		// A missing start time fails while adding.
		assertEquals(false, ExamValidityFunction.VALIDATOR.invoke(EditMode.ADDING, subject, date, null, 90L));
		// A missing subject fails while adding.
		assertEquals(false, ExamValidityFunction.VALIDATOR.invoke(EditMode.ADDING, null, date, start, 90L));
		// Viewing returns true with every value null, so none of the field checks apply in that
		// mode.
		assertEquals(true, ExamValidityFunction.VALIDATOR.invoke(EditMode.VIEWING, null, null, null, null));
	}
}
