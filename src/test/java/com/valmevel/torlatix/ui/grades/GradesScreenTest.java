/*
 * Tests the grades list in the main screen and the subject screen under Robolectric, building all
 * fixtures through the real forms. addSubject saves a subject via SchoolLists and returns it from
 * the form's result Intent. addGrade fills and saves the grade form, and stored finds a grade by
 * its description in the app's grade list LiveData. Each test signs in first; random suffixes on
 * titles and descriptions keep one test's rows from being matched in another, since a grading
 * system or grades can be left behind. The @Before method clears the lifecycle factory, and the
 * @After method closes the main screen.
 */
package com.valmevel.torlatix.ui.grades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;
import com.valmevel.torlatix.ui.SchoolLists;
import com.valmevel.torlatix.ui.WorkLists;
import com.valmevel.torlatix.ui.gradingSystems.GradingSystemsActivity;
import com.valmevel.torlatix.ui.subjects.more.AddSubjectActivity;
import com.valmevel.torlatix.ui.subjects.more.ViewSubjectActivity;
import com.valmevel.torlatix.ui.views.MaterialRow;
import com.valmevel.torlatix.ui.views.RecentGradeView;
import com.valmevel.torlatix.ui.views.RowInput;

import app.torlatix.models.Grade;
import app.torlatix.models.GradingSystem;
import app.torlatix.models.Subject;
import app.ui.EditMode;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The grades list in the main screen: a row's menu edits a grade and deletes it, the snackbar's
 * undo brings it back; its duplicate opens the add form with a copy of today that saves as a new
 * grade; the subject's average follows the grading system; the subject's list of all grades opens a
 * grade for editing or viewing (Details); the toolbar's "Grading systems" opens its screen; "Sort by"
 * orders the grades by value, by date or grouped under their subjects.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GradesScreenTest {

	/** The lifecycle library keeps the first Application in a static factory; each test here has its own. */
	@Before
	public void newViewModelFactory() {
		// ReflectionHelpers writes the private static field by name; nulling it means the factory
		// kept from an earlier test is not reused.
		ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
	}

	@After
	public void closeMain() {
		// JUnit runs this after each test, whether it passed or failed.
		SchoolLists.close();
	}

	@Test
	public void gradeIsEditedDeletedAndRestoredAndAveraged() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		// The random title lets SchoolLists.row find exactly this subject's row among rows left by
		// other tests.
		Subject subject = addSubject("Physics " + UUID.randomUUID());
		String description = "Quiz " + UUID.randomUUID();
		addGrade(subject, "91", description);

		MainActivity main = SchoolLists.open(R.id.itemGrades);
		View root = main.getWindow().getDecorView();
		assertTrue(RowInput.shows(root, subject.title));
		// btnMore in the subject's row opens the row's menu. Choosing Edit starts the grade form,
		// whose Intent is read back from the shadow and built.
		SchoolLists.choose(SchoolLists.row(root, subject.title).findViewById(R.id.btnMore), main.getString(R.string.action_edit));
		AddGradeActivity edit = Robolectric.buildActivity(AddGradeActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		((MaterialRow) edit.findViewById(R.id.rowGrade)).setText("64");
		edit.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		// stored returns the first grade with this description, so 64 here shows the edit changed
		// the existing grade.
		assertEquals("64", stored(description).value);
		assertTrue(RowInput.shows(SchoolLists.row(root, subject.title), "64"));

		SchoolLists.choose(SchoolLists.row(root, subject.title).findViewById(R.id.btnMore), main.getString(R.string.action_delete));
		// Delete takes effect at once: the grade leaves the list LiveData and its row leaves the
		// screen before any undo.
		assertNull(stored(description));
		assertTrue(RowInput.gone(root, subject.title));
		// Undo brings the grade back with its edited value 64, not the original 91.
		SchoolLists.snackbarAction(root, main.getString(R.string.action_undo));
		assertEquals("64", stored(description).value);
		assertTrue(RowInput.shows(root, subject.title));

		// The subject's screen shows the average of its grades on the user's grading system.
		addGrade(subject, "90", "Test " + UUID.randomUUID());
		// Worked average: the subject now holds 64 and 90, so (64 + 90) / 2 = 77 on the 0-to-100
		// scale.
		ViewSubjectActivity screen = Robolectric.buildActivity(ViewSubjectActivity.class,
				new Intent(App.instance, ViewSubjectActivity.class).putExtra("__arg_subject", subject)).setup().get();
		TextView average = screen.findViewById(R.id.txtAverage);
		assertTrue(RowInput.shows(average, "77"));
		assertEquals("77", average.getText().toString());
		GradingSystemsActivity systems = Robolectric.buildActivity(GradingSystemsActivity.class).setup().get();
		// Switching to 0-to-10 shows the same average on that scale, so 77 becomes 7.7. The same
		// TextView is checked again, so the open subject screen updates without being rebuilt.
		systems.onGradingSystemClicked(GradingSystem.NUMERIC_0_TO_10);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(RowInput.shows(average, "7.7"));
		assertEquals("7.7", average.getText().toString());
	}

	@Test
	public void duplicateSavesANewGradeOfToday() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		// 7 is a grade on the 0-100 scale and on the 0-10 one that the test before may have left
		Subject subject = addSubject("Chemistry " + UUID.randomUUID());
		String description = "Lab " + UUID.randomUUID();
		// The form opens on a date five days back, so a duplicate dated today shows its date was
		// reset rather than copied.
		Intent intent = new Intent(App.instance, AddGradeActivity.class).putExtra("_arg__subject", subject)
				.putExtra("_arg__date", LocalDate.now().minusDays(5));
		AddGradeActivity add = Robolectric.buildActivity(AddGradeActivity.class, intent).setup().get();
		((MaterialRow) add.findViewById(R.id.rowGrade)).setText("7");
		((MaterialRow) add.findViewById(R.id.rowDescription)).setText(description);
		add.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		Grade first = stored(description);

		MainActivity main = SchoolLists.open(R.id.itemGrades);
		View root = main.getWindow().getDecorView();
		assertTrue(RowInput.shows(root, subject.title));
		// This drains every Intent started so far, so the next getNextStartedActivity returns the
		// one the Duplicate choice starts.
		while (shadowOf(main).getNextStartedActivity() != null) {
			// the screens started so far (the welcome screen of a first run)
		}
		SchoolLists.choose(SchoolLists.row(root, subject.title).findViewById(R.id.btnMore), main.getString(R.string.action_duplicate));
		Intent duplicate = shadowOf(main).getNextStartedActivity();
		// Duplicate opens the form in ADDING mode with the grade's values, so saving creates a new
		// grade: the uuids differ and the value, description and subject match.
		assertEquals(EditMode.ADDING, duplicate.getSerializableExtra("_arg__mode"));
		AddGradeActivity form = Robolectric.buildActivity(AddGradeActivity.class, duplicate).setup().get();
		form.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(form.isFinishing());
		Grade copy = shadowOf(form).getResultIntent().getParcelableExtra("_arg__grade");
		assertNotEquals(first.uuid, copy.uuid);
		assertEquals("7", copy.value);
		assertEquals(description, copy.description);
		assertEquals(subject.uuid, copy.subject.uuid);
		assertEquals(LocalDate.now(), copy.date);
		// WorkLists.stored looks up a stored grade by collection and uuid; the original is still
		// present, and the copy has its own document holding the value 7.
		assertNotNull(WorkLists.stored("grades", first.uuid));
		assertEquals("7", WorkLists.stored("grades", copy.uuid).get("value"));
	}

	@Test
	public void averageShowsAtMostTwoDecimals() {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		// An observer keeps the grading system LiveData active; it is then set to 0-to-100 so a
		// system left by an earlier test cannot change the average.
		App.instance.getGradingSystem().observeForever(value -> { });
		ShadowLooper.idleMainLooper();
		App.instance.getGradingSystem().setValue(GradingSystem.NUMERIC_0_TO_100);
		Subject subject = addSubject("History " + UUID.randomUUID());
		addGrade(subject, "100", "Essay " + UUID.randomUUID());
		addGrade(subject, "0", "Quiz " + UUID.randomUUID());
		addGrade(subject, "0", "Test " + UUID.randomUUID());
		ViewSubjectActivity screen = Robolectric.buildActivity(ViewSubjectActivity.class,
				new Intent(App.instance, ViewSubjectActivity.class).putExtra("__arg_subject", subject)).setup().get();
		ShadowLooper.idleMainLooper();
		// Worked average: (100 + 0 + 0) / 3 = 33.333..., shown with two decimals as 33.33.
		assertEquals("33.33", ((TextView) screen.findViewById(R.id.txtAverage)).getText().toString());
	}

	@Test
	public void subjectsAllGradesListOpensAGradeForEditing() {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		Subject subject = addSubject("Biology " + UUID.randomUUID());
		addGrade(subject, "72", "Lab " + UUID.randomUUID());
		ViewSubjectActivity screen = Robolectric.buildActivity(ViewSubjectActivity.class,
				new Intent(App.instance, ViewSubjectActivity.class).putExtra("__arg_subject", subject)).setup().visible().get();
		ShadowLooper.idleMainLooper();
		((MaterialRow) screen.findViewById(R.id.rowAllGrades)).getChildAt(1).performClick();
		ShadowLooper.idleMainLooper();
		// The dialog lists the subject's grades; a row's menu opens the grade in its form.
		View row = PlannerSession.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "72");
		// findText returns the view showing 72; walking up its parents reaches the RecentGradeView
		// row, whose btnMore opens that row's menu.
		while (!(row instanceof RecentGradeView)) {
			row = (View) row.getParent();
		}
		SchoolLists.choose(row.findViewById(R.id.btnMore), screen.getString(R.string.action_edit));
		Intent edit = shadowOf(screen).getNextStartedActivity();
		assertEquals(AddGradeActivity.class.getName(), edit.getComponent().getClassName());
		// Edit sends the grade in EDITING mode; Details, below, sends the same grade in VIEWING
		// mode.
		assertEquals(EditMode.EDITING, edit.getSerializableExtra("_arg__mode"));
		assertEquals("72", ((Grade) edit.getParcelableExtra("_arg__grade")).value);
		// Its Details opens the same grade in its form for viewing.
		SchoolLists.choose(row.findViewById(R.id.btnMore), screen.getString(R.string.action_details));
		Intent details = shadowOf(screen).getNextStartedActivity();
		assertEquals(AddGradeActivity.class.getName(), details.getComponent().getClassName());
		assertEquals(EditMode.VIEWING, details.getSerializableExtra("_arg__mode"));
		assertEquals("72", ((Grade) details.getParcelableExtra("_arg__grade")).value);
	}

	/** The grades list's toolbar item "Grading systems" opens the grading systems screen. */
	@Test
	public void toolbarGradingSystemsOpensItsScreen() {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		MainActivity main = SchoolLists.open(R.id.itemGrades);
		// Screens started while the main activity opened are dropped, so the next started Intent
		// is the one from the toolbar item.
		shadowOf(main).clearNextStartedActivities();
		Toolbar toolbar = main.findViewById(R.id.toolbar);
		// performIdentifierAction returns true only when an item with this id was found and its
		// action performed.
		assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_gradingSystems, 0));
		ShadowLooper.idleMainLooper();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(GradingSystemsActivity.class.getName(), started.getComponent().getClassName());
	}

	/** "Sort by" highest, oldest and subject put the rows in the order each names. */
	@Test
	public void sortByHighestOldestAndSubject() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		App.instance.getGradingSystem().observeForever(value -> { });
		ShadowLooper.idleMainLooper();
		// The 0-to-100 scale makes all three values below valid grades.
		App.instance.getGradingSystem().setValue(GradingSystem.NUMERIC_0_TO_100);
		Subject first = addSubject("Algebra " + UUID.randomUUID());
		Subject second = addSubject("Botany " + UUID.randomUUID());
		// Worked orders: 41 (first subject, 9 days ago), 97 (second, 6 days ago), 53 (first, 3
		// days ago). Highest gives 97, 53, 41; oldest gives 41, 97, 53; by subject gives 53, 41,
		// then 97.
		addGrade(first, "41", "Quiz " + UUID.randomUUID(), LocalDate.now().minusDays(9));
		addGrade(second, "97", "Test " + UUID.randomUUID(), LocalDate.now().minusDays(6));
		addGrade(first, "53", "Lab " + UUID.randomUUID(), LocalDate.now().minusDays(3));
		// rowsShow gets every value in play plus the order the visible ones should follow.
		List<String> values = Arrays.asList("41", "97", "53");
		MainActivity main = SchoolLists.open(R.id.itemGrades);
		View root = main.getWindow().getDecorView();
		assertTrue(RowInput.shows(root, second.title));

		// The sort menu is opened again before each choice.
		SchoolLists.menu(main, R.id.action_sort);
		SchoolLists.pick(main.getString(R.string.text_highest));
		assertTrue(SchoolLists.rowsShow(root, values, "97", "53", "41"));
		SchoolLists.menu(main, R.id.action_sort);
		SchoolLists.pick(main.getString(R.string.text_oldest));
		assertTrue(SchoolLists.rowsShow(root, values, "41", "97", "53"));
		SchoolLists.menu(main, R.id.action_sort);
		SchoolLists.pick(main.getString(R.string.word_subject));
		// the first subject's grades, the most recent first, then the second's
		assertTrue(SchoolLists.rowsShow(root, values, "53", "41", "97"));
	}

	private static Subject addSubject(String name) {
		// saveNamed fills and saves the subject form; the returned Subject, with its uuid, comes
		// from that form's result Intent.
		AddSubjectActivity add = SchoolLists.saveNamed(AddSubjectActivity.class, name);
		return shadowOf(add).getResultIntent().getParcelableExtra("_arg__subject");
	}

	private static void addGrade(Subject subject, String value, String description) {
		// The grade's date defaults to today.
		addGrade(subject, value, description, LocalDate.now());
	}

	private static void addGrade(Subject subject, String value, String description, LocalDate date) {
		Intent intent = new Intent(App.instance, AddGradeActivity.class).putExtra("_arg__subject", subject)
				.putExtra("_arg__date", date);
		AddGradeActivity add = Robolectric.buildActivity(AddGradeActivity.class, intent).setup().get();
		((MaterialRow) add.findViewById(R.id.rowGrade)).setText(value);
		((MaterialRow) add.findViewById(R.id.rowDescription)).setText(description);
		add.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		// This assertion makes a refused value fail here instead of at a later lookup.
		assertTrue(add.isFinishing());
	}

	/**
	 * Returns the first grade in the app's list with this description, or null when none has it.
	 * The observer and looper idle make the list's value current first.
	 */
	private static Grade stored(String description) {
		LiveData grades = (LiveData) App.instance.gradeListLazy.getValue();
		grades.observeForever(value -> { });
		ShadowLooper.idleMainLooper();
		for (Object grade : (List) grades.getValue()) {
			if (description.equals(((Grade) grade).description)) {
				return (Grade) grade;
			}
		}
		return null;
	}
}
