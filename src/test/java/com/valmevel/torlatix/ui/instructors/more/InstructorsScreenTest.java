package com.valmevel.torlatix.ui.instructors.more;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import com.valmevel.torlatix.ui.views.MaterialRow;
import com.valmevel.torlatix.ui.views.RowInput;

import app.torlatix.models.Instructor;

import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The instructors list in the main screen: a row's menu edits the instructor and deletes it after the confirmation. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InstructorsScreenTest {

	@Test
	public void instructorIsEditedAndDeletedFromItsRow() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		App app = App.instance;
		String name = "Ada " + UUID.randomUUID();
		AddInstructorActivity add = Robolectric.buildActivity(AddInstructorActivity.class,
				new Intent(app, AddInstructorActivity.class)).setup().get();
		((MaterialRow) add.findViewById(R.id.rowName)).setText(name);
		add.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();

		MainActivity main = SchoolLists.open(R.id.itemInstructors);
		View root = main.getWindow().getDecorView();
		assertTrue(RowInput.shows(root, name));
		SchoolLists.choose(SchoolLists.row(root, name).findViewById(R.id.btnMore), main.getString(R.string.action_edit));
		AddInstructorActivity edit = Robolectric.buildActivity(AddInstructorActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		String renamed = "Grace " + UUID.randomUUID();
		((MaterialRow) edit.findViewById(R.id.rowName)).setText(renamed);
		edit.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(RowInput.shows(root, renamed));
		assertFalse(RowInput.shows(root, name));

		SchoolLists.choose(SchoolLists.row(root, renamed).findViewById(R.id.btnMore), main.getString(R.string.action_delete));
		SchoolLists.confirm();
		assertFalse(RowInput.shows(root, renamed));
		for (Object instructor : (List) ((LiveData) app.instructorsLiveData.getValue()).getValue()) {
			assertFalse(renamed.equals(((Instructor) instructor).name));
		}
	}
}
