/*
 * Builds AddInstructorActivity straight from an intent, saves an instructor through its rows and
 * finds it in the app's instructors LiveData. It then opens that same saved instructor in viewing
 * mode to check the intents its contact rows start. The intent without a mode extra is the add
 * case; the viewing screen gets the mode and the parcelable instructor as extras.
 */
package com.valmevel.torlatix.ui.instructors.more;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.views.RowInput;

import app.torlatix.models.Instructor;
import app.ui.EditMode;

import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The add-instructor screen as the instructors list opens it: a typed name is saved and listed; viewed, its email, phone and url rows act on a tap. */
@RunWith(RobolectricTestRunner.class)
public class AddInstructorActivityTest {

	@Test
	public void savedInstructorIsListed() {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		App app = App.instance;
		AddInstructorActivity activity = Robolectric.buildActivity(AddInstructorActivity.class,
				new Intent(app, AddInstructorActivity.class)).setup().get();
		String name = "Ada " + UUID.randomUUID();
		RowInput.type(activity.findViewById(R.id.rowName), name);
		RowInput.type(activity.findViewById(R.id.rowSpecialization), "Logic");
		RowInput.type(activity.findViewById(R.id.rowEmail), "ada@school.org");
		RowInput.type(activity.findViewById(R.id.rowPhone), "5551234");
		RowInput.type(activity.findViewById(R.id.rowUrl), "school.org/ada");
		// The primary button saves; after the idle the screen is expected to be finishing.
		activity.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());

		LiveData instructors = (LiveData) app.instructorsLiveData.getValue();
		// An empty observer keeps the LiveData active so its value gets filled in; without one,
		// getValue may stay null.
		instructors.observeForever(value -> { });
		ShadowLooper.idleMainLooper();
		Instructor listed = null;
		// Matches on both name and specialization; if several instructors match, the last one is
		// kept.
		for (Object instructor : (List) instructors.getValue()) {
			if (name.equals(((Instructor) instructor).name) && "Logic".equals(((Instructor) instructor).specialization)) {
				listed = (Instructor) instructor;
			}
		}
		assertNotNull(listed);

		// Viewed, the email, phone and url rows write, call and open what was saved.
		AddInstructorActivity viewed = Robolectric.buildActivity(AddInstructorActivity.class, new Intent(app,
				AddInstructorActivity.class).putExtra("_arg__mode", EditMode.VIEWING).putExtra("_arg__instructor", listed)).setup().get();
		RowInput.tap(viewed.findViewById(R.id.rowEmail));
		Intent email = Shadows.shadowOf(viewed).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		// The address goes in as a one-element EXTRA_EMAIL array, not as the intent's data.
		assertArrayEquals(new String[] {"ada@school.org"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		RowInput.tap(viewed.findViewById(R.id.rowPhone));
		assertEquals("tel:5551234", Shadows.shadowOf(viewed).getNextStartedActivity().getDataString());
		RowInput.tap(viewed.findViewById(R.id.rowUrl));
		assertEquals("http://school.org/ada", Shadows.shadowOf(viewed).getNextStartedActivity().getDataString());
	}
}
