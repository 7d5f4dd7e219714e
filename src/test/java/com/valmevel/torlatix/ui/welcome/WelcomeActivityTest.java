/*
 * Walks WelcomeActivity's steps by pressing its action button and reading the title each step
 * shows; title() idles the main looper first so the step change has run. The path goes forward,
 * back once, and on to the semester step, whose button starts AddSemesterActivity for a result.
 * Handing back RESULT_OK moves to the account step. Skipping there finishes the screen and turns
 * the needs-welcome preference, read with true as its default, to false.
 */
package com.valmevel.torlatix.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.semesters.more.AddSemesterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.data.CacheStoreKt;

/** The welcome steps: on, back, the semester step's result, skipping, and the end. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	private static String title(WelcomeActivity activity) {
		ShadowLooper.idleMainLooper();
		return ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString();
	}

	@Test
	public void stepsRunToTheEnd() {
		WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertEquals(activity.getString(R.string.title_welcome), title(activity));
		activity.findViewById(R.id.btnAction).performClick();
		assertEquals(activity.getString(R.string.title_welcomeSemester), title(activity));
		activity.getOnBackPressedDispatcher().onBackPressed();
		assertEquals(activity.getString(R.string.title_welcome), title(activity));
		activity.findViewById(R.id.btnAction).performClick();
		// A second forward press; the title is read here only to let the step change settle.
		title(activity);
		// the semester step opens the add screen and goes on when it returns RESULT_OK
		activity.findViewById(R.id.btnAction).performClick();
		Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(AddSemesterActivity.class.getName(), started.getComponent().getClassName());
		shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
		assertEquals(activity.getString(R.string.title_welcomeAccount), title(activity));
		// The needs-welcome flag stays true until the last step is skipped.
		assertTrue(CacheStoreKt.getCorePreferences(activity).getBoolean("__needs_welcome", true));
		activity.findViewById(R.id.btnSkip).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
		assertFalse(CacheStoreKt.getCorePreferences(activity).getBoolean("__needs_welcome", true));
	}
}
