/*
 * Drives the grade form under Robolectric, each test signed in to a session with a current
 * semester. One test fills and saves a grade, finds it in the app's grade list LiveData, then
 * reopens the saved result in viewing mode to rename its subject and change its value. One checks
 * that back on an untouched form finishes at once. The last picks the 0-to-10 grading system on
 * its own screen, then sees the form refuse 87 and accept 9.5. Each form is opened with an Intent
 * carrying the subject and date extras, and the main looper is idled after each button press so
 * posted work runs before the assertions.
 */
package com.valmevel.torlatix.ui.grades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import androidx.lifecycle.LiveData;

import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.SchoolLists;
import com.valmevel.torlatix.ui.gradingSystems.GradingSystemsActivity;
import com.valmevel.torlatix.ui.subjects.more.AddSubjectActivity;
import com.valmevel.torlatix.ui.views.MaterialRow;
import com.valmevel.torlatix.ui.views.RowInput;

import app.torlatix.models.Grade;
import app.torlatix.models.GradeType;
import app.torlatix.models.GradingSystem;
import app.torlatix.models.Subject;
import app.ui.EditMode;
import app.util.AppUtils;

import java.time.LocalDate;
import java.time.format.FormatStyle;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The add-grade screen as a subject's recent grades open it: a typed grade, with the subject, type
 * and date picked in its rows' dialogs, is saved and listed; the grading system picked on its screen
 * decides which grades the form takes.
 */
@RunWith(RobolectricTestRunner.class)
public class AddGradeActivityTest {

	@Test
	public void savedGradeIsListed() {
		// Every test starts with this sign-in and needs the returned session to be non-null before
		// any form or list is built.
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		App app = App.instance;
		Subject subject = new Subject();
		// The form gets a default-constructed Subject here; the real subject is picked later in
		// the subject row's dialog, once the named subject has been saved.
		Intent intent = new Intent(app, AddGradeActivity.class).putExtra("_arg__subject", subject)
				.putExtra("_arg__date", LocalDate.now());
		String title = "Chemistry " + UUID.randomUUID();
		SchoolLists.saveNamed(AddSubjectActivity.class, title);
		// An observer keeps the subjects LiveData active, and idling the main looper delivers its
		// pending value before the form is built, so the new title can appear in the subject
		// dialog.
		app.getSubjects().observeForever(value -> { });
		ShadowLooper.idleMainLooper();
		AddGradeActivity activity = Robolectric.buildActivity(AddGradeActivity.class, intent).setup().get();
		String description = "Quiz " + UUID.randomUUID();
		((MaterialRow) activity.findViewById(R.id.rowGrade)).setText("9");
		RowInput.type(activity.findViewById(R.id.rowDescription), description);
		LocalDate date = LocalDate.now().minusDays(3);
		// The subject, type and date rows take what is picked in the dialogs they open.
		RowInput.chooseShown(activity.findViewById(R.id.rowSubject), title);
		RowInput.chooseShown(activity.findViewById(R.id.rowGradeType), activity.getString(R.string.gradeType_exam));
		assertEquals(GradeType.EXAM, activity.getViewModel().gradeTypeData.getValue());
		MaterialRow dateRow = activity.findViewById(R.id.rowDate);
		RowInput.choose(dateRow, activity.getString(R.string.action_pickDate).replace("\u2026", ""));
		RowInput.pickDate(date);
		assertEquals(date, activity.getViewModel().dateData.getValue());
		assertEquals(AppUtils.formatDateStyled(date, FormatStyle.LONG), dateRow.getText().toString());
		// The weight row's side button explains the weight.
		RowInput.tapSide(activity.findViewById(R.id.rowWeight));
		// The weight explanation is a dialog fragment found by its tag, so this passes only if the
		// side tap added it.
		assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("_dialog__grade_weight"));
		activity.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		// The form finishes only when the save went through; a value it rejects would leave it
		// open, as the last test shows.
		assertTrue(activity.isFinishing());

		// gradeListLazy is raw-typed here, hence the casts. An observer is added and the looper
		// idled so the list's value is current before it is read.
		LiveData grades = (LiveData) app.gradeListLazy.getValue();
		grades.observeForever(value -> { });
		ShadowLooper.idleMainLooper();
		boolean listed = false;
		for (Object grade : (List) grades.getValue()) {
			// The OR accumulates over the whole list, so the check passes when any one grade
			// matches all five saved fields; the random description keeps grades left by other
			// tests from matching.
			listed |= description.equals(((Grade) grade).description) && "9".equals(((Grade) grade).value)
					&& title.equals(((Grade) grade).subject.title) && ((Grade) grade).gradeType == GradeType.EXAM
					&& date.equals(((Grade) grade).date);
		}
		assertTrue(listed);

		// Viewed, as its row opens it, the grade shows its values; its subject row brings a rename back
		// from the subject's screen, and the grade edited from there is stored.
		Grade saved = Shadows.shadowOf(activity).getResultIntent().getParcelableExtra("_arg__grade");
		// The saved grade comes from the result Intent the form set on finishing, and is passed
		// with VIEWING mode to open it as a grade row would.
		AddGradeActivity viewed = Robolectric.buildActivity(AddGradeActivity.class, new Intent(app, AddGradeActivity.class)
				.putExtra("_arg__mode", EditMode.VIEWING).putExtra("_arg__grade", saved)).setup().get();
		assertEquals(AppUtils.formatDateStyled(date, FormatStyle.LONG), ((MaterialRow) viewed.findViewById(R.id.rowDate)).getText().toString());
		assertEquals(description, ((MaterialRow) viewed.findViewById(R.id.rowDescription)).getText().toString());
		RowInput.renameSubjectFromRow(viewed, viewed.findViewById(R.id.rowSubject), saved.subject, title + " II");
		RowInput.editFromViewing(viewed, viewed.findViewById(R.id.rowGrade), "9", "8");
		// This scans the same observed list again, and the last grade with this description wins.
		// If no grade has it, edited stays null.
		Grade edited = null;
		for (Object grade : (List) grades.getValue()) {
			edited = description.equals(((Grade) grade).description) ? (Grade) grade : edited;
		}
		assertEquals("8", edited.value);
		assertEquals(title + " II", edited.subject.title);
	}

	@Test
	public void untouchedFormClosesOnBackWithoutAsking() {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		Intent intent = new Intent(App.instance, AddGradeActivity.class).putExtra("_arg__subject", new Subject())
				.putExtra("_arg__date", LocalDate.now());
		AddGradeActivity activity = Robolectric.buildActivity(AddGradeActivity.class, intent).setup().get();
		// Back goes through the OnBackPressedDispatcher, so any callback the form registered runs;
		// with no field changed, the form finishes without a dialog.
		activity.getOnBackPressedDispatcher().onBackPressed();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void gradingSystemPickedThereJudgesTheGrade() {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		App app = App.instance;
		GradingSystemsActivity systems = Robolectric.buildActivity(GradingSystemsActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		// The click opens a confirmation dialog; pressing its positive button applies the choice,
		// which the ViewModel shows after idling.
		systems.onGradingSystemClicked(GradingSystem.NUMERIC_0_TO_10);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(GradingSystem.NUMERIC_0_TO_10, systems.getViewModel().gradingSystem.getValue());

		Intent intent = new Intent(app, AddGradeActivity.class).putExtra("_arg__subject", new Subject())
				.putExtra("_arg__date", LocalDate.now());
		AddGradeActivity activity = Robolectric.buildActivity(AddGradeActivity.class, intent).setup().get();
		MaterialRow grade = activity.findViewById(R.id.rowGrade);
		// 87 lies outside the 0-to-10 scale, so the save is refused and the form stays open; 9.5
		// lies inside it, so the second press finishes the form.
		grade.setText("87");
		activity.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(activity.isFinishing());
		grade.setText("9.5");
		activity.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}
}
