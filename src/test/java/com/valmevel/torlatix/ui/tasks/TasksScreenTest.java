/*
 * Drives the tasks screen inside MainActivity, from stored tasks to the rows shown and back to the
 * store. Each test saves its tasks directly through SaveUtils with random titles, opens the tasks
 * page through WorkLists, and acts on a row's tap, menu or checkbox. It then checks both the rows
 * and the stored record under the task's uuid. RowInput.shows and gone poll the rows while
 * background list diffing finishes. Forms the screen starts are caught with getNextStartedActivity
 * and built as AddTaskActivity from that intent.
 */
package com.valmevel.torlatix.ui.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;
import com.valmevel.torlatix.ui.WorkLists;
import com.valmevel.torlatix.ui.views.RowInput;

import app.data.SaveUtils;
import app.torlatix.models.Task2;
import app.ui.EditMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The tasks screen inside MainActivity: a task tapped opens for viewing, and is edited and saved
 * from there; a task edited from its menu shows its change; deleted from
 * its menu it leaves the list and the store, and the snackbar's undo brings it back; its menu marks
 * it done and its box undone, flags it and takes the flag off; its duplicate saves as a new task
 * beside the first; the screen's filter shows all, the open or the done tasks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TasksScreenTest {

	/** AndroidViewModelFactory keeps the first Application it was given; each test here has its own. */
	@Before
	public void forgetEarlierApplication() throws Exception {
		// getDeclaredField reaches the private static field, and setAccessible must be called
		// before it can be written; set with a null target writes the static value.
		Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@Test
	public void editedTaskShowsItsChangeAndDeleteIsUndone() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		// The task is stored before the screen opens, so the first list load already holds it.
		Task2 task = save("Lab report " + UUID.randomUUID(), false);
		MainActivity main = WorkLists.open(R.id.itemTasks);
		View root = main.getWindow().getDecorView();
		assertTrue(RowInput.shows(root, task.title));

		// A tap on the row views the task; its button edits it, and the screen closes on up.
		WorkLists.row(root, task.title).performClick();
		// Under Robolectric the row's tap only records the started intent; building
		// AddTaskActivity from that intent gives the form the screen asked for.
		AddTaskActivity view = Robolectric.buildActivity(AddTaskActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		String viewed = task.title + " draft";
		// editFromViewing switches the form to editing, saves the new title and closes it;
		// afterwards both the store and the still-open main screen must show the change.
		RowInput.editFromViewing(view, view.findViewById(R.id.rowTitle), task.title, viewed);
		assertEquals(viewed, WorkLists.stored("tasks", task.uuid).get("title"));
		assertTrue(WorkLists.shows(root, viewed));

		// Edit from the row's more menu starts another form; its save must update the record under
		// the same uuid.
		WorkLists.choose(WorkLists.row(root, viewed).findViewById(R.id.btnMore), main.getString(R.string.action_edit));
		Intent edit = shadowOf(main).getNextStartedActivity();
		AddTaskActivity form = Robolectric.buildActivity(AddTaskActivity.class, edit).setup().get();
		String renamed = task.title + " final";
		RowInput.type(form.findViewById(R.id.rowTitle), renamed);
		form.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(form.isFinishing());
		assertTrue(RowInput.shows(root, renamed));
		assertEquals(renamed, WorkLists.stored("tasks", task.uuid).get("title"));

		// Delete removes both the row and the stored record; undo from the snackbar, found by its
		// message, puts the record back with the renamed title under the same uuid.
		WorkLists.choose(WorkLists.row(root, renamed).findViewById(R.id.btnMore), main.getString(R.string.action_delete));
		assertTrue(RowInput.gone(root, renamed));
		assertNull(WorkLists.stored("tasks", task.uuid));
		WorkLists.undo(root, main.getString(R.string.snackbar_taskDeleted));
		assertTrue(RowInput.shows(root, renamed));
		assertEquals(renamed, WorkLists.stored("tasks", task.uuid).get("title"));
	}

	@Test
	public void menuMarksTaskDoneAndBoxUndoesIt() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		Task2 task = save("Flashcards " + UUID.randomUUID(), false);
		MainActivity main = WorkLists.open(R.id.itemTasks);
		View root = main.getWindow().getDecorView();
		assertTrue(RowInput.shows(root, task.title));

		// Marks the task done from the menu; the 300 ms idle runs posted and short-delayed work
		// before the record is read.
		WorkLists.choose(WorkLists.row(root, task.title).findViewById(R.id.btnMore),
				main.getString(R.string.action_markAsCompleted));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		// Building a Task2 from the stored map and the uuid reads the flag back from the record
		// itself, not from the row.
		assertTrue(new Task2(WorkLists.stored("tasks", task.uuid), task.uuid).isCompleted);
		CompoundButton box = WorkLists.row(root, task.title).findViewById(R.id.chbTitle);
		assertTrue(box.isChecked());

		// Clicking the now checked box reverses the menu's action.
		box.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertFalse(new Task2(WorkLists.stored("tasks", task.uuid), task.uuid).isCompleted);
	}

	@Test
	public void menuFlagsTaskAndDuplicateSavesANewOne() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		Task2 task = save("Reading " + UUID.randomUUID(), false);
		MainActivity main = WorkLists.open(R.id.itemTasks);
		View root = main.getWindow().getDecorView();
		assertTrue(RowInput.shows(root, task.title));

		// Adding and then removing the flag each change both the stored isFlagged value and
		// whether the row's flag icon is shown.
		WorkLists.choose(WorkLists.row(root, task.title).findViewById(R.id.btnMore), main.getString(R.string.action_addFlag));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertTrue(new Task2(WorkLists.stored("tasks", task.uuid), task.uuid).isFlagged);
		assertTrue(WorkLists.row(root, task.title).findViewById(R.id.imgFlag).isShown());
		WorkLists.choose(WorkLists.row(root, task.title).findViewById(R.id.btnMore), main.getString(R.string.action_removeFlag));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertFalse(new Task2(WorkLists.stored("tasks", task.uuid), task.uuid).isFlagged);
		assertFalse(WorkLists.row(root, task.title).findViewById(R.id.imgFlag).isShown());

		// Draining every intent started so far makes the duplicate's form the next one read,
		// whatever else the screen started when it opened.
		while (shadowOf(main).getNextStartedActivity() != null) {
			// the screens started so far (the welcome screen of a first run)
		}
		WorkLists.choose(WorkLists.row(root, task.title).findViewById(R.id.btnMore), main.getString(R.string.action_duplicate));
		Intent duplicate = shadowOf(main).getNextStartedActivity();
		// The duplicate opens in ADDING mode, so its save must create a second record rather than
		// overwrite the first.
		assertEquals(EditMode.ADDING, duplicate.getSerializableExtra("__arg_mode"));
		AddTaskActivity form = Robolectric.buildActivity(AddTaskActivity.class, duplicate).setup().get();
		form.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(form.isFinishing());
		// The result intent carries the saved copy; its new uuid lets both records be read from
		// the store and compared by title.
		Task2 copy = shadowOf(form).getResultIntent().getParcelableExtra("__arg_task");
		assertNotEquals(task.uuid, copy.uuid);
		assertEquals(task.title, WorkLists.stored("tasks", copy.uuid).get("title"));
		assertEquals(task.title, WorkLists.stored("tasks", task.uuid).get("title"));
		// the copy shows as a row of its own beside the first
		ViewGroup list = (ViewGroup) WorkLists.row(root, task.title).getParent();
		// Polls up to 50 times, sleeping 100 ms and idling the looper each time (about five
		// seconds in all), until two rows show the title, because the list updates after work off
		// the main thread.
		for (int i = 0; i < 50 && rows(list, task.title) < 2; i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		}
		assertEquals(2, rows(list, task.title));
	}

	@Test
	public void filterShowsAllOpenOrDoneTasks() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		String open = save("Open " + UUID.randomUUID(), false).title;
		String done = save("Done " + UUID.randomUUID(), true).title;
		MainActivity main = WorkLists.open(R.id.itemTasks);
		View root = main.getWindow().getDecorView();
		assertTrue(RowInput.shows(root, open));
		assertTrue(RowInput.shows(root, done));

		// Each options menu filter must change the rows: open only hides the done task, done only
		// hides the open task, and all shows both again.
		shadowOf(main).clickMenuItem(R.id.action_showUncompleted);
		assertTrue(WorkLists.gone(root, done));
		assertTrue(RowInput.shows(root, open));
		shadowOf(main).clickMenuItem(R.id.action_showCompleted);
		assertTrue(WorkLists.gone(root, open));
		assertTrue(RowInput.shows(root, done));
		shadowOf(main).clickMenuItem(R.id.action_showAll);
		assertTrue(RowInput.shows(root, open));
		assertTrue(RowInput.shows(root, done));
		assertFalse(main.isFinishing());
	}

	/**
	 * Counts the list's direct children that show the title anywhere in their views; the duplicate
	 * test expects 2.
	 */
	private static int rows(ViewGroup list, String title) {
		int rows = 0;
		for (int i = 0; i < list.getChildCount(); i++) {
			rows += PlannerSession.findText(list.getChildAt(i), title) != null ? 1 : 0;
		}
		return rows;
	}

	/**
	 * Stores a task with the given title and completed state, an empty details and location, and
	 * no date, reminder or attachments. It returns what saveTask returns, and idling lets the
	 * store's posted updates run.
	 */
	private static Task2 save(String title, boolean completed) {
		Task2 task = SaveUtils.saveTask(new Task2(UUID.randomUUID().toString(), 1, title, "", "", false, completed, null,
				null, "", new ArrayList<>(), LocalDateTime.now()), null);
		ShadowLooper.idleMainLooper();
		return task;
	}
}
