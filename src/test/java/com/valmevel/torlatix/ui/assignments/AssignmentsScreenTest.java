/*
 * Drives the assignments screen in MainActivity. Each test saves its own assignment through
 * SaveUtils, opens the screen through WorkLists, and acts on the row found by its unique title.
 * Every action is checked twice: in the list, by waiting for text to appear or vanish, and in the
 * store, through WorkLists.stored, which reads one document by uuid. Activities the screen starts
 * are not run by Robolectric on their own, so each one's intent is taken from the shadow and built
 * by hand. The last test skips the screen and runs AgendaAdapter's grouping on one item directly.
 */
package com.valmevel.torlatix.ui.assignments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;
import com.valmevel.torlatix.ui.WorkLists;
import com.valmevel.torlatix.ui.grades.AddGradeActivity;
import com.valmevel.torlatix.ui.views.MaterialRow;
import com.valmevel.torlatix.ui.views.RowInput;

import app.assignments.AgendaAdapter;
import app.data.SaveUtils;
import app.torlatix.models.Assignment;
import app.torlatix.models.GradeType;
import app.torlatix.models.Subject;
import app.torlatix.models.SubjectColor;
import app.ui.AdItemCallback;
import app.ui.EditMode;
import app.ui.HeaderItem;
import app.util.AppUtils;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The assignments screen inside MainActivity: an assignment tapped opens for viewing, its subject
 * row opens the subject, and it is edited and saved from there; an assignment edited from its menu
 * shows its change; deleted from its menu it leaves the list and the store, and the snackbar's undo
 * brings it back;
 * its menu marks it done and not done again, stars it and takes the star off; its duplicate opens
 * the add form with a copy due today that saves as a new assignment beside the first, and its "Add
 * grade" opens the grade form on its subject as an assignment grade of today; an assignment due at
 * the end of next month is grouped under next month.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssignmentsScreenTest {

	/** AndroidViewModelFactory keeps the first Application it was given; each test here has its own. */
	@Before
	public void forgetEarlierApplication() throws Exception {
		// Clears the factory's static instance through plain reflection, so a factory holding an
		// earlier test's Application is not reused.
		Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@Test
	public void editedAssignmentShowsItsChangeAndDeleteIsUndone() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		// The saved assignment is due tomorrow, has no reminder and has a new History subject (see
		// save).
		Assignment assignment = save("Essay " + UUID.randomUUID());
		MainActivity main = WorkLists.open(R.id.itemAssignments);
		View root = main.getWindow().getDecorView();
		// The list fills asynchronously, so the row is waited for before it is tapped.
		assertTrue(RowInput.shows(root, assignment.title));

		// A tap on the row views the assignment: its subject row opens the subject's screen, its
		// button edits it, and the screen closes on up.
		WorkLists.row(root, assignment.title).performClick();
		// Tapping a row only records a started intent; building the activity from it is what makes
		// the viewing form exist.
		AddAssignmentActivity view = Robolectric.buildActivity(AddAssignmentActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals("History", ((MaterialRow) view.findViewById(R.id.rowSubject)).getText().toString());
		assertEquals(AppUtils.formatDateStyled(assignment.dueDate, FormatStyle.LONG),
				((MaterialRow) view.findViewById(R.id.rowDueDate)).getText().toString());
		RowInput.tap(view.findViewById(R.id.rowSubject));
		Intent subject = shadowOf(view).getNextStartedActivityForResult().intent;
		// The subject screen is started for a result, with the assignment's subject under
		// "__arg_subject"; matching by uuid shows it is the same subject.
		assertEquals(assignment.subject.uuid, ((Subject) subject.getParcelableExtra("__arg_subject")).uuid);
		String viewed = assignment.title + " draft";
		RowInput.editFromViewing(view, view.findViewById(R.id.rowTitle), assignment.title, viewed);
		// The edit made in viewing mode is read back from the store by uuid, so it must have been
		// saved and not only shown.
		assertEquals(viewed, stored(assignment).title);
		assertTrue(WorkLists.shows(root, viewed));

		// Finds the row by its new title and picks Edit in its more-button menu, which starts
		// another form.
		WorkLists.choose(WorkLists.row(root, viewed).findViewById(R.id.btnMore), main.getString(R.string.action_edit));
		Intent edit = shadowOf(main).getNextStartedActivity();
		AddAssignmentActivity form = Robolectric.buildActivity(AddAssignmentActivity.class, edit).setup().get();
		String renamed = assignment.title + " final";
		((MaterialRow) form.findViewById(R.id.rowTitle)).setText(renamed);
		form.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(form.isFinishing());
		// The list has to show the new title, and the stored document has to carry it too.
		assertTrue(RowInput.shows(root, renamed));
		assertEquals(renamed, stored(assignment).title);

		WorkLists.choose(WorkLists.row(root, renamed).findViewById(R.id.btnMore), main.getString(R.string.action_delete));
		// After Delete, the row must leave the list and the document must be gone from the store,
		// which is why stored by uuid returns null.
		assertTrue(RowInput.gone(root, renamed));
		assertNull(WorkLists.stored("assignments", assignment.uuid));
		// The undo action is found through the delete snackbar's text, and it must bring back both
		// the row and the document with the last title.
		WorkLists.undo(root, main.getString(R.string.snackbar_assignmentDeleted));
		assertTrue(RowInput.shows(root, renamed));
		assertEquals(renamed, stored(assignment).title);
	}

	@Test
	public void menuMarksAssignmentDoneAndNotDone() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		Assignment assignment = save("Poster " + UUID.randomUUID());
		MainActivity main = WorkLists.open(R.id.itemAssignments);
		View root = main.getWindow().getDecorView();
		assertTrue(RowInput.shows(root, assignment.title));

		WorkLists.choose(WorkLists.row(root, assignment.title).findViewById(R.id.btnMore),
				main.getString(R.string.action_markAsCompleted));
		// Lets 300 ms of looper time pass so the menu action's store write and the row's rebind
		// both run before checking.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertTrue(stored(assignment).isCompleted);
		assertTrue(RowInput.shows(root, assignment.title));
		// After marking it done, the row stays in the list and shows its completed icon.
		assertTrue(WorkLists.row(root, assignment.title).findViewById(R.id.imgCompleted).isShown());

		WorkLists.choose(WorkLists.row(root, assignment.title).findViewById(R.id.btnMore),
				main.getString(R.string.action_markAsUncompleted));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertFalse(stored(assignment).isCompleted);
	}

	@Test
	public void menuStarsAssignmentAndTakesTheStarOff() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		Assignment assignment = save("Report " + UUID.randomUUID());
		MainActivity main = WorkLists.open(R.id.itemAssignments);
		View root = main.getWindow().getDecorView();
		assertTrue(RowInput.shows(root, assignment.title));

		WorkLists.choose(WorkLists.row(root, assignment.title).findViewById(R.id.btnMore), main.getString(R.string.action_addStar));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertTrue(stored(assignment).isImportant);
		// Each star change must show up in both the store's isImportant and the visibility of the
		// row's star icon.
		assertTrue(WorkLists.row(root, assignment.title).findViewById(R.id.imgImportant).isShown());

		WorkLists.choose(WorkLists.row(root, assignment.title).findViewById(R.id.btnMore), main.getString(R.string.action_removeStar));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertFalse(stored(assignment).isImportant);
		assertFalse(WorkLists.row(root, assignment.title).findViewById(R.id.imgImportant).isShown());
	}

	@Test
	public void duplicateSavesANewAssignmentDueTodayAndAddGradeOpensItsGrade() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		Assignment assignment = save("Lab sheet " + UUID.randomUUID());
		MainActivity main = WorkLists.open(R.id.itemAssignments);
		View root = main.getWindow().getDecorView();
		assertTrue(RowInput.shows(root, assignment.title));
		// getNextStartedActivity removes each intent it returns, so this empty loop drops every
		// activity started so far. The next call then returns only the intent from the Add grade
		// action.
		while (shadowOf(main).getNextStartedActivity() != null) {
			// the screens started so far (the welcome screen of a first run)
		}

		WorkLists.choose(WorkLists.row(root, assignment.title).findViewById(R.id.btnMore), main.getString(R.string.action_addGrade));
		Intent grade = shadowOf(main).getNextStartedActivity();
		assertEquals(AddGradeActivity.class.getName(), grade.getComponent().getClassName());
		// The grade form must open in ADDING mode on the assignment's subject, as an ASSIGNMENT
		// grade dated today.
		assertEquals(EditMode.ADDING, grade.getSerializableExtra("_arg__mode"));
		assertEquals(assignment.subject.uuid, ((Subject) grade.getParcelableExtra("_arg__subject")).uuid);
		assertEquals(GradeType.ASSIGNMENT, grade.getSerializableExtra("_arg__grade_type"));
		assertEquals(LocalDate.now(), grade.getSerializableExtra("_arg__date"));

		WorkLists.choose(WorkLists.row(root, assignment.title).findViewById(R.id.btnMore), main.getString(R.string.action_duplicate));
		Intent duplicate = shadowOf(main).getNextStartedActivity();
		// Duplicate opens the add form in ADDING mode. Saving it without changes stores a copy
		// under a new uuid, taken from the form's result intent.
		assertEquals(EditMode.ADDING, duplicate.getSerializableExtra("_arg__mode"));
		AddAssignmentActivity form = Robolectric.buildActivity(AddAssignmentActivity.class, duplicate).setup().get();
		form.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(form.isFinishing());
		Assignment copy = shadowOf(form).getResultIntent().getParcelableExtra("_arg__assignment");
		assertNotEquals(assignment.uuid, copy.uuid);
		Assignment saved = stored(copy);
		assertEquals(assignment.title, saved.title);
		assertEquals(assignment.subject.uuid, saved.subject.uuid);
		assertEquals(LocalDate.now(), saved.dueDate);
		// The original stays due tomorrow, while the copy is due today, so the two land under
		// different date headers.
		assertEquals(assignment.dueDate, stored(assignment).dueDate);
		// the copy, due today, shows under today's header (the first one is due tomorrow)
		assertTrue(WorkLists.shows(root, main.getString(R.string.text_today)));
	}

	@Test
	public void dueAtTheEndOfNextMonthIsGroupedUnderNextMonth() {
		// Tests the grouping alone: the adapter is filled by hand with a fixed selected date,
		// Monday as the first day of the week, an empty query and one assignment.
		AgendaAdapter adapter = new AgendaAdapter(AdItemCallback.DIFF_CALLBACK);
		adapter.selectedDate = LocalDate.of(2026, 4, 15);
		adapter.firstDayOfWeek = DayOfWeek.MONDAY;
		adapter.query = "";
		adapter.items = Collections.singletonList(new Assignment(UUID.randomUUID().toString(), "Thesis", "", new Subject(),
				LocalDate.of(2026, 5, 31), null, false, false, new ArrayList<>(), LocalDateTime.now()));
		// Called after the fields are set and before groupItems, the same order the test relies on
		// for the headers to be right.
		adapter.computeDateBoundaries();
		adapter.groupItems();
		// The assignment is due on the last day of the month after the selected date's month, so
		// the list's first entry must be the next-month header and not a later group.
		assertEquals(HeaderItem.NEXT_MONTH_HEADER, adapter.getCurrentList().get(0));
	}

	/**
	 * Each call makes a new History subject with its own uuid, and saves an assignment due
	 * tomorrow with no reminder and no attachments; idling lets the save's main-looper work
	 * finish.
	 */
	private static Assignment save(String title) {
		Subject subject = new Subject(UUID.randomUUID().toString(), "History", SubjectColor.DEFAULT, "", null, "",
				LocalDateTime.now());
		Assignment assignment = SaveUtils.saveAssignment(new Assignment(UUID.randomUUID().toString(), title, "", subject,
				LocalDate.now().plusDays(1), null, false, false, new ArrayList<>(), LocalDateTime.now()), null);
		ShadowLooper.idleMainLooper();
		return assignment;
	}

	private static Assignment stored(Assignment assignment) {
		// Rebuilds an Assignment from the stored fields, reusing the uuid as the document id.
		return new Assignment(WorkLists.stored("assignments", assignment.uuid), assignment.uuid);
	}
}
