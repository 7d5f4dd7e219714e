package com.valmevel.torlatix.ui.instructors.more;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.views.MaterialRow;

import app.torlatix.models.Instructor;

import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The add-instructor screen as the instructors list opens it: a typed name is saved and listed. */
@RunWith(RobolectricTestRunner.class)
public class AddInstructorActivityTest {

	@Test
	public void savedInstructorIsListed() {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		App app = App.instance;
		AddInstructorActivity activity = Robolectric.buildActivity(AddInstructorActivity.class,
				new Intent(app, AddInstructorActivity.class)).setup().get();
		String name = "Ada " + UUID.randomUUID();
		((MaterialRow) activity.findViewById(R.id.rowName)).setText(name);
		((MaterialRow) activity.findViewById(R.id.rowSpecialization)).setText("Logic");
		activity.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());

		LiveData instructors = (LiveData) app.instructorsLiveData.getValue();
		instructors.observeForever(value -> { });
		ShadowLooper.idleMainLooper();
		boolean listed = false;
		for (Object instructor : (List) instructors.getValue()) {
			listed |= name.equals(((Instructor) instructor).name) && "Logic".equals(((Instructor) instructor).specialization);
		}
		assertTrue(listed);
	}
}
