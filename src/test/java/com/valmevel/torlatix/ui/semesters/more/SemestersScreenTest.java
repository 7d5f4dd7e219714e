package com.valmevel.torlatix.ui.semesters.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;
import com.valmevel.torlatix.ui.SchoolLists;
import com.valmevel.torlatix.ui.WorkLists;
import com.valmevel.torlatix.ui.views.RowInput;

import app.data.SaveUtils;
import app.torlatix.models.Assignment;
import app.torlatix.models.Semester;
import app.torlatix.models.Subject;
import app.torlatix.models.SubjectColor;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The semesters list in the main screen: a row's menu edits a semester and deletes it after the
 * confirmation, without opening the add form; it sets a semester as the current one, which moves
 * the list's current mark and leaves the other semester's assignments out of the assignments list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// the semester set as current in the second test stays current after it
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SemestersScreenTest {

	/** A new Application for each test, which the lifecycle library's static factory has to take up. */
	@Before
	public void takeUpThisTestsApplication() {
		ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
	}

	@After
	public void endTheMainScreen() {
		SchoolLists.close();
	}

	@Test
	public void semesterIsEditedAndDeletedFromItsRow() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		App app = App.instance;
		String name = "Spring " + UUID.randomUUID();
		AddSemesterActivity add = Robolectric.buildActivity(AddSemesterActivity.class,
				new Intent(app, AddSemesterActivity.class)).setup().get();
		add.binding.nameRow.setText(name);
		RowInput.pickDate(add.binding.startRow, LocalDate.of(2027, 2, 1));
		add.binding.toggle.setChecked(false);
		add.binding.actionButtons.btnPrimary.performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(add.isFinishing());

		MainActivity main = SchoolLists.open(R.id.itemSemesters);
		View root = main.getWindow().getDecorView();
		assertTrue(RowInput.shows(root, name));
		SchoolLists.choose(SchoolLists.row(root, name).findViewById(R.id.btnMore), main.getString(R.string.action_edit));
		AddSemesterActivity edit = Robolectric.buildActivity(AddSemesterActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		String renamed = "Summer " + UUID.randomUUID();
		edit.binding.nameRow.setText(renamed);
		edit.binding.actionButtons.btnPrimary.performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(RowInput.shows(root, renamed));
		assertTrue(RowInput.gone(root, name));

		while (shadowOf(main).getNextStartedActivity() != null) {
			// The screens started so far (the welcome screen of a first run).
		}
		// A tap on its row opens it for viewing; renamed from there, it is listed so.
		SchoolLists.item(root, renamed).performClick();
		AddSemesterActivity viewed = Robolectric.buildActivity(AddSemesterActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals(edit.binding.startRow.getText().toString(), viewed.binding.startRow.getText().toString());
		RowInput.editFromViewing(viewed, viewed.binding.nameRow, renamed, renamed + " II");
		renamed += " II";
		assertTrue(RowInput.shows(root, renamed));
		SchoolLists.choose(SchoolLists.row(root, renamed).findViewById(R.id.btnMore), main.getString(R.string.action_delete));
		SchoolLists.confirm();
		// Deleting opens no screen.
		assertNull(shadowOf(main).getNextStartedActivity());
		assertTrue(RowInput.gone(root, renamed));
		for (Object semester : (List) ((LiveData) app.reportState.getValue()).getValue()) {
			assertFalse(renamed.equals(((Semester) semester).title));
		}
	}

	@Test
	public void setAsCurrentMovesTheMarkAndTheListsFollow() throws InterruptedException {
		String first = PlannerSession.signInWithCurrentSemester();
		assertNotNull(first);
		App app = App.instance;
		String essay = saveAssignment("Essay ");
		String name = "Autumn " + UUID.randomUUID();
		AddSemesterActivity add = Robolectric.buildActivity(AddSemesterActivity.class,
				new Intent(app, AddSemesterActivity.class)).setup().get();
		add.binding.nameRow.setText(name);
		RowInput.pickDate(add.binding.startRow, LocalDate.now().minusDays(10));
		add.binding.toggle.setChecked(false);
		add.binding.actionButtons.btnPrimary.performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(first, app.getLoadState().getValue());

		MainActivity main = SchoolLists.open(R.id.itemSemesters);
		View root = main.getWindow().getDecorView();
		assertTrue(RowInput.shows(root, name));
		assertFalse(SchoolLists.row(root, name).findViewById(R.id.imgCurrent).isShown());
		SchoolLists.choose(SchoolLists.row(root, name).findViewById(R.id.btnMore), main.getString(R.string.action_setAsCurrent));
		ShadowLooper.idleMainLooper();
		String current = (String) app.getLoadState().getValue();
		assertNotEquals(first, current);
		for (Object semester : (List) ((LiveData) app.reportState.getValue()).getValue()) {
			assertEquals(((Semester) semester).uuid.equals(current), ((Semester) semester).isCurrentSemester);
			assertEquals(name.equals(((Semester) semester).title), ((Semester) semester).isCurrentSemester);
		}
		assertTrue(RowInput.shows(root, name));
		assertTrue(SchoolLists.row(root, name).findViewById(R.id.imgCurrent).isShown());

		// an assignment saved now goes to the new current semester, and the list shows only its own
		String poster = saveAssignment("Poster ");
		SchoolLists.showRow(main, R.id.itemAssignments);
		// the drawer swaps the screen 300 ms after the tap
		assertTrue(WorkLists.shows(root, poster));
		assertNull(PlannerSession.findText(root, essay));
	}

	private static String saveAssignment(String title) {
		Assignment assignment = SaveUtils.saveAssignment(new Assignment(UUID.randomUUID().toString(), title + UUID.randomUUID(), "",
				new Subject(UUID.randomUUID().toString(), "History", SubjectColor.DEFAULT, "", null, "", LocalDateTime.now()),
				LocalDate.now().plusDays(1), null, false, false, new ArrayList<>(), LocalDateTime.now()), null);
		ShadowLooper.idleMainLooper();
		return assignment.title;
	}
}
