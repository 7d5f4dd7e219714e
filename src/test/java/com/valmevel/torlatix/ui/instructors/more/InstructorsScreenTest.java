/*
 * Drives the instructors list reached from MainActivity through the SchoolLists helpers: row
 * menus, viewing, the show-current filter and sorting. The addInstructor helper adds each
 * instructor through AddInstructorActivity and returns the stored Instructor, so a test can put it
 * on a subject. Each test signs in, adds instructors whose names carry a random suffix, opens the
 * list and checks which rows show and in what order. The @Before and @After pair gives each test
 * its own Application-bound view models and its own main screen.
 */
package com.valmevel.torlatix.ui.instructors.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;
import com.valmevel.torlatix.ui.SchoolLists;
import com.valmevel.torlatix.ui.views.MaterialRow;
import com.valmevel.torlatix.ui.views.RowInput;

import app.data.SaveUtils;
import app.torlatix.models.ClassType;
import app.torlatix.models.CourseClass;
import app.torlatix.models.Instructor;
import app.torlatix.models.RepeatType;
import app.torlatix.models.Subject;
import app.torlatix.models.SubjectColor;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The instructors list in the main screen: a row's menu edits the instructor and deletes it after the
 * confirmation; "Show current" keeps the instructors of the semester's classes (a setting the menu
 * shows checked when the list opens again) and "Sort by" orders the names.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InstructorsScreenTest {

	/** The view models of each test's main screen belong to that test's Application. */
	@Before
	public void forgetTheFirstApplication() {
		ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
	}

	/** The next test opens its own main screen. */
	@After
	public void closeMain() {
		SchoolLists.close();
	}

	@Test
	public void instructorIsEditedAndDeletedFromItsRow() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		App app = App.instance;
		String name = "Ada " + UUID.randomUUID();
		// Added before the list opens, so the first check sees it as already stored.
		addInstructor(name);

		MainActivity main = SchoolLists.open(R.id.itemInstructors);
		View root = main.getWindow().getDecorView();
		assertTrue(RowInput.shows(root, name));
		SchoolLists.choose(SchoolLists.row(root, name).findViewById(R.id.btnMore), main.getString(R.string.action_edit));
		// The edit screen is built from the intent the list recorded when Edit was chosen.
		AddInstructorActivity edit = Robolectric.buildActivity(AddInstructorActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		String renamed = "Grace " + UUID.randomUUID();
		((MaterialRow) edit.findViewById(R.id.rowName)).setText(renamed);
		edit.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(RowInput.shows(root, renamed));
		// The old name being gone proves that the edit replaced the instructor.
		assertTrue(RowInput.gone(root, name));

		// A tap on its row opens it for viewing; renamed from there, it is listed so.
		SchoolLists.item(root, renamed).performClick();
		AddInstructorActivity viewed = Robolectric.buildActivity(AddInstructorActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		// Renames from viewing mode by appending " II"; the next line makes the local name follow,
		// so later checks use the new one.
		RowInput.editFromViewing(viewed, viewed.findViewById(R.id.rowName), renamed, renamed + " II");
		renamed += " II";
		// the screens that open it for a result (a class's instructor row) take the renamed one back
		assertEquals(renamed, ((Instructor) shadowOf(viewed).getResultIntent().getParcelableExtra("_arg__instructor")).name);
		assertTrue(RowInput.shows(root, renamed));
		SchoolLists.choose(SchoolLists.row(root, renamed).findViewById(R.id.btnMore), main.getString(R.string.action_delete));
		// The delete only happens once the confirmation dialog is accepted.
		SchoolLists.confirm();
		assertTrue(RowInput.gone(root, renamed));
		// Checks the store as well as the rows: no stored instructor may still have the name.
		for (Object instructor : (List) ((LiveData) app.instructorsLiveData.getValue()).getValue()) {
			assertFalse(renamed.equals(((Instructor) instructor).name));
		}
	}

	/** "Show current" keeps the instructor of a class and stays checked when the list opens again. */
	@Test
	public void showCurrentKeepsTheInstructorsOfClasses() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		// One shared tag lets the rowsShow checks consider only these two names among any left by
		// other tests.
		String tag = UUID.randomUUID().toString();
		String idle = "Ivy " + tag;
		String teaching = "Tom " + tag;
		addInstructor(idle);
		// The returned Instructor becomes the subject's instructor, which is what ties "teaching"
		// to a class.
		Subject subject = new Subject(UUID.randomUUID().toString(), "Art", SubjectColor.DEFAULT, "", addInstructor(teaching),
				"", LocalDateTime.now());
		// A class on today's weekday, from nine to ten, starting today, puts "teaching" in the
		// semester's classes; "idle" has no class.
		SaveUtils.saveClass(new CourseClass(UUID.randomUUID().toString(), "", subject, ClassType.DEFAULT, RepeatType.DEFAULT,
				Collections.singletonList(LocalDate.now().getDayOfWeek()), LocalDate.now(), LocalTime.of(9, 0),
				LocalTime.of(10, 0), "", null, Collections.emptyList(), LocalDateTime.now()), null);
		MainActivity main = SchoolLists.open(R.id.itemInstructors);
		View root = main.getWindow().getDecorView();
		// Before filtering, both show in name order: Ivy before Tom.
		assertTrue(SchoolLists.rowsShow(root, Arrays.asList(idle, teaching), idle, teaching));

		SchoolLists.menu(main, R.id.action_showCurrent);
		assertTrue(SchoolLists.rowsShow(root, Arrays.asList(idle, teaching), teaching));
		// Closing and reopening the list checks that the filter is kept, not only applied to the
		// open screen.
		SchoolLists.close();
		main = SchoolLists.open(R.id.itemInstructors);
		root = main.getWindow().getDecorView();
		assertTrue(SchoolLists.rowsShow(root, Arrays.asList(idle, teaching), teaching));
		assertTrue(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_showCurrent).isChecked());
		// Show all brings "idle" back, again in name order.
		SchoolLists.menu(main, R.id.action_showAll);
		assertTrue(SchoolLists.rowsShow(root, Arrays.asList(idle, teaching), idle, teaching));
	}

	/** "Sort by" descending orders the names from Z to A, and ascending back from A to Z. */
	@Test
	public void sortByNameDescendingAndAscending() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		String tag = UUID.randomUUID().toString();
		// Added out of order: Abel, Cora, Bo.
		List<String> names = Arrays.asList("Abel " + tag, "Cora " + tag, "Bo " + tag);
		for (String name : names) {
			addInstructor(name);
		}
		MainActivity main = SchoolLists.open(R.id.itemInstructors);
		View root = main.getWindow().getDecorView();
		// Ascending is the default: Abel, Bo, Cora, which is indices 0, 2, 1.
		assertTrue(SchoolLists.rowsShow(root, names, names.get(0), names.get(2), names.get(1)));

		SchoolLists.menu(main, R.id.action_sort);
		SchoolLists.pick(main.getString(R.string.text_descending));
		// Descending: Cora, Bo, Abel, which is indices 1, 2, 0.
		assertTrue(SchoolLists.rowsShow(root, names, names.get(1), names.get(2), names.get(0)));
		SchoolLists.menu(main, R.id.action_sort);
		SchoolLists.pick(main.getString(R.string.text_ascending));
		assertTrue(SchoolLists.rowsShow(root, names, names.get(0), names.get(2), names.get(1)));
	}

	private static Instructor addInstructor(String name) {
		// Saves through the add screen, so the instructor is stored the way a user would store it.
		SchoolLists.saveNamed(AddInstructorActivity.class, name);
		LiveData instructors = (LiveData) App.instance.instructorsLiveData.getValue();
		// Keeps the LiveData active so its value is loaded after the idle.
		instructors.observeForever(value -> { });
		ShadowLooper.idleMainLooper();
		// Returns the first instructor with the exact name; if none matches, the AssertionError
		// names the missing one and fails the calling test.
		for (Object instructor : (List) instructors.getValue()) {
			if (name.equals(((Instructor) instructor).name)) {
				return (Instructor) instructor;
			}
		}
		throw new AssertionError("no instructor " + name);
	}
}
