package com.valmevel.torlatix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.tasks.AddTaskActivity;
import com.valmevel.torlatix.ui.views.MaterialRow;

import java.time.LocalDate;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The start: the FAB menu opens the add screens, the agenda lists the day's items, the day strip changes the day. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void fabAddsTaskThatAgendaShowsForItsDay() {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().visible();
		MainActivity main = controller.get();
		ShadowLooper.idleMainLooper();

		main.findViewById(R.id.floatingActionButton).performClick();
		ShadowLooper.idleMainLooper();
		main.findViewById(R.id.fabAddTask).performClick();
		ShadowLooper.idleMainLooper();
		Intent add = shadowOf(main).getNextStartedActivity();
		assertEquals(AddTaskActivity.class.getName(), add.getComponent().getClassName());

		controller.pause().stop();
		AddTaskActivity task = Robolectric.buildActivity(AddTaskActivity.class, add).setup().get();
		String title = "Agenda task " + UUID.randomUUID();
		((MaterialRow) task.findViewById(R.id.rowTitle)).setText(title);
		task.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(task.isFinishing());
		controller.restart().start().resume();
		ShadowLooper.idleMainLooper();

		View root = main.getWindow().getDecorView();
		assertNotNull(PlannerSession.findText(root, title));
		View day = PlannerSession.findText(root, String.valueOf(LocalDate.now().plusDays(1).getDayOfMonth()));
		while (!day.isClickable()) {
			day = (View) day.getParent();
		}
		day.performClick();
		ShadowLooper.idleMainLooper();
		assertNull(PlannerSession.findText(root, title));
	}
}
