/*
 * Drives MainActivity through Robolectric controllers and reads the screen back through
 * PlannerSession.findText. One test adds a task from the FAB menu and follows it into the agenda,
 * then onto another day. The other test feeds connectivity changes to the activity's registered
 * callbacks. Each test signs in first, keeps its controller in the shared field, and leaves
 * teardown to endTheMainScreen.
 */
package com.valmevel.torlatix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.tasks.AddTaskActivity;
import com.valmevel.torlatix.ui.views.MaterialRow;

import java.time.LocalDate;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The start: the FAB menu opens the add screens, the agenda lists the day's items, the day strip
 * changes the day; the "No connection" bar follows the network.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/** The main screen a test started: the app-wide data it observes outlives the test. */
	private ActivityController<MainActivity> controller;

	@After
	public void endTheMainScreen() {
		// Every test must assign controller before this runs, or it throws a NullPointerException;
		// destroying stops the activity observing the shared data.
		controller.pause().stop().destroy();
	}

	@Test
	public void fabAddsTaskThatAgendaShowsForItsDay() throws InterruptedException {
		// The rest of the test relies on a signed-in user with a current semester; a null return
		// stops it here.
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		controller = Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().visible();
		MainActivity main = controller.get();
		ShadowLooper.idleMainLooper();

		// The first click opens the FAB menu, and only then can fabAddTask be clicked; each idle
		// lets the menu's posted work run.
		main.findViewById(R.id.floatingActionButton).performClick();
		ShadowLooper.idleMainLooper();
		main.findViewById(R.id.fabAddTask).performClick();
		ShadowLooper.idleMainLooper();
		// Robolectric records the started intent instead of launching it, so the add screen is
		// built by hand from that same intent.
		Intent add = shadowOf(main).getNextStartedActivity();
		assertEquals(AddTaskActivity.class.getName(), add.getComponent().getClassName());

		// Main is paused and stopped while the add screen covers it, then restarted below as when
		// the user comes back.
		controller.pause().stop();
		AddTaskActivity task = Robolectric.buildActivity(AddTaskActivity.class, add).setup().get();
		String title = "Agenda task " + UUID.randomUUID();
		((MaterialRow) task.findViewById(R.id.rowTitle)).setText(title);
		task.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		// isFinishing shows that the primary button saved the task and closed the screen.
		assertTrue(task.isFinishing());
		controller.restart().start().resume();
		ShadowLooper.idleMainLooper();

		View root = main.getWindow().getDecorView();
		// the saved task reaches the agenda through work on other threads
		for (int i = 0; i < 50 && PlannerSession.findText(root, title) == null; i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		}
		assertNotNull(PlannerSession.findText(root, title));
		// Finds tomorrow's day number in the day strip; on a 31st, for example, it looks for "1".
		View day = PlannerSession.findText(root, String.valueOf(LocalDate.now().plusDays(1).getDayOfMonth()));
		// The number's own TextView is not clickable, so the walk climbs to the parent that
		// handles the tap.
		while (!day.isClickable()) {
			day = (View) day.getParent();
		}
		day.performClick();
		ShadowLooper.idleMainLooper();
		// With tomorrow selected, today's task must leave the agenda.
		assertNull(PlannerSession.findText(root, title));
	}

	/** Robolectric's network starts without internet (see the README); here it gains it and loses it. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void noConnectionBarFollowsTheNetwork() {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		controller = Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().visible();
		MainActivity main = controller.get();
		View root = main.getWindow().getDecorView();
		String noConnection = main.getString(R.string.title_noConnection);
		// Advances the main looper 1.5 s so the delayed "No connection" bar is shown before it is
		// read.
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		PlannerSession.findText(root, main.getString(R.string.action_details)).performClick();
		ShadowLooper.idleMainLooper();
		AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
		// The details dialog must carry the alternative message; its positive button then closes
		// it.
		assertEquals(main.getString(R.string.msg_noConnectionAlt), ((TextView) details.findViewById(android.R.id.message)).getText().toString());
		details.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		ShadowConnectivityManager network = shadowOf(connectivity);
		Network active = connectivity.getActiveNetwork();
		// Keeps the starting offline capabilities so they can be restored for the loss step.
		NetworkCapabilities offline = connectivity.getNetworkCapabilities(active);
		NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
		shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
		network.setNetworkCapabilities(active, internet);
		// Setting capabilities calls no callback here, so each registered one is told of the
		// network by hand.
		for (ConnectivityManager.NetworkCallback callback : network.getNetworkCallbacks()) {
			callback.onAvailable(active);
		}
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		assertNull(PlannerSession.findText(root, noConnection));

		// Restores the capabilities without internet, then reports the loss so the bar comes back.
		network.setNetworkCapabilities(active, offline);
		for (ConnectivityManager.NetworkCallback callback : network.getNetworkCallbacks()) {
			callback.onLost(active);
		}
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		assertNotNull(PlannerSession.findText(root, noConnection));
	}
}
