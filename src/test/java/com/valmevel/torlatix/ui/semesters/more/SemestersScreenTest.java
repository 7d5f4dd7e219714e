package com.valmevel.torlatix.ui.semesters.more;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;
import com.valmevel.torlatix.ui.SchoolLists;
import com.valmevel.torlatix.ui.views.RowInput;

import app.torlatix.models.Semester;

import java.time.LocalDate;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The semesters list in the main screen: a row's menu edits a semester and deletes it after the
 * confirmation, without opening the add form.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SemestersScreenTest {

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
		assertFalse(RowInput.shows(root, name));

		while (shadowOf(main).getNextStartedActivity() != null) {
			// The screens started so far (the welcome screen of a first run).
		}
		SchoolLists.choose(SchoolLists.row(root, renamed).findViewById(R.id.btnMore), main.getString(R.string.action_delete));
		SchoolLists.confirm();
		// Deleting opens no screen.
		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(RowInput.shows(root, renamed));
		for (Object semester : (List) ((LiveData) app.reportState.getValue()).getValue()) {
			assertFalse(renamed.equals(((Semester) semester).title));
		}
	}
}
