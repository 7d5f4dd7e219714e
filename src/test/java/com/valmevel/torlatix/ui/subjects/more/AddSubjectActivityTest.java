package com.valmevel.torlatix.ui.subjects.more;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.views.MaterialRow;
import com.valmevel.torlatix.ui.views.RowInput;

import app.torlatix.models.Subject;

import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The add-subject screen as the subjects list opens it: a typed name is saved, listed, and shown
 * on the subject's own screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AddSubjectActivityTest {

	@Test
	public void savedSubjectIsListed() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		App app = App.instance;
		AddSubjectActivity activity = Robolectric.buildActivity(AddSubjectActivity.class,
				new Intent(app, AddSubjectActivity.class)).setup().get();
		String name = "Algebra " + UUID.randomUUID();
		((MaterialRow) activity.findViewById(R.id.rowName)).setText(name);
		activity.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());

		app.getSubjects().observeForever(value -> { });
		ShadowLooper.idleMainLooper();
		boolean listed = false;
		for (Object subject : (List) app.getSubjects().getValue()) {
			listed |= name.equals(((Subject) subject).title);
		}
		assertTrue(listed);

		Subject saved = shadowOf(activity).getResultIntent().getParcelableExtra("_arg__subject");
		ViewSubjectActivity view = Robolectric.buildActivity(ViewSubjectActivity.class,
				new Intent(app, ViewSubjectActivity.class).putExtra("__arg_subject", saved)).setup().get();
		assertTrue(RowInput.shows(view.getWindow().getDecorView(), name));
	}
}
