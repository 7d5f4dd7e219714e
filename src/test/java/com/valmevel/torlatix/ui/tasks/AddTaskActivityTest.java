/*
 * Drives the task add screen under Robolectric, from typed and picked input through the view model
 * to the stored task list, and reads the results back. Each test first signs in through
 * PlannerSession. It then builds AddTaskActivity from an intent: a plain one, a shared-file one,
 * or one carrying a viewing mode and a task. It works the screen's rows with the RowInput helpers
 * and idles the main looper so posted work runs before each check. Saved tasks are found by a
 * random title in the app's tasks LiveData through storedTask, so tasks stored by other tests
 * never match.
 */
package com.valmevel.torlatix.ui.tasks;

import static com.valmevel.torlatix.ui.views.RowInput.pickDate;
import static com.valmevel.torlatix.ui.views.RowInput.pickSmartDate;
import static com.valmevel.torlatix.ui.views.RowInput.pickTime;
import static com.valmevel.torlatix.ui.views.RowInput.tapSide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.SchoolLists;
import com.valmevel.torlatix.ui.views.MaterialRow;
import com.valmevel.torlatix.ui.views.RowInput;

import app.core.SharedUtils;
import app.dialogs.ClassTypeOption;
import app.tasks.bind.TasksFragment;
import app.torlatix.models.Attachment;
import app.torlatix.models.Task2;
import app.ui.EditMode;
import app.util.AppUtils;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * A task typed into the add screen, its date and reminder picked in their rows, is saved with them,
 * shows in the tasks list, and its box marks it done; a file shared to the screen is attached once,
 * also after a recreation; a blank title is refused; a viewed task shows its values and its link
 * location opens; an attachment row's menu opens, shares and deletes its file.
 */
@RunWith(RobolectricTestRunner.class)
public class AddTaskActivityTest {

	/** AndroidViewModelFactory keeps the first Application it was given; each test here has its own. */
	@Before
	public void forgetEarlierApplication() {
		// Clearing the cached factory makes the next view model lookup build a factory around the
		// current test's Application.
		ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
	}

	@Test
	public void savedTaskIsListedAndMarkedDone() {
		// The sign-in result is checked first, so a failed setup stops the test here rather than
		// at a later, less clear assertion.
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		App app = App.instance;
		AddTaskActivity activity = Robolectric.buildActivity(AddTaskActivity.class,
				new Intent(app, AddTaskActivity.class)).setup().get();
		// The random suffix makes the title unique, so the list search and storedTask below find
		// only this test's task.
		String title = "Read chapter " + UUID.randomUUID();
		RowInput.type(activity.findViewById(R.id.rowTitle), title);
		// The date from the smart date picker (its clear button takes it off), the reminder's day and
		// then its time from their pickers.
		LocalDate tomorrow = LocalDate.now().plusDays(1);
		// Picking TOMORROW, clearing it with the row's side button, then picking it again checks
		// two things: that the clear sets the view model's date to null, and that a pick still
		// works after a clear.
		pickSmartDate(activity.findViewById(R.id.rowDate), ClassTypeOption.TOMORROW);
		tapSide(activity.findViewById(R.id.rowDate));
		assertNull(activity.getViewModel().date.getValue());
		pickSmartDate(activity.findViewById(R.id.rowDate), ClassTypeOption.TOMORROW);
		assertEquals(tomorrow, activity.getViewModel().date.getValue());
		assertEquals(AppUtils.formatDateStyled(tomorrow, FormatStyle.LONG), ((MaterialRow) activity.findViewById(R.id.rowDate)).getText().toString());
		// The reminder falls on the day after the task date, at 18:45. A task date of the 10th
		// gives a reminder at 18:45 on the 11th, so the two days differ and a mix-up between the
		// rows would show.
		LocalDateTime reminder = LocalDateTime.of(tomorrow.plusDays(1), LocalTime.of(18, 45));
		// The day and the time are picked in two rows, yet the view model holds them together in
		// one LocalDateTime, which the check below compares whole.
		pickDate(activity.findViewById(R.id.rowReminder), reminder.toLocalDate());
		pickTime(activity.findViewById(R.id.rowReminderTime), reminder.toLocalTime());
		assertEquals(reminder, activity.getViewModel().time.getValue());
		assertEquals(AppUtils.formatTime(reminder.toLocalTime(), FormatStyle.SHORT),
				((MaterialRow) activity.findViewById(R.id.rowReminderTime)).getText().toString());
		// The primary button saves; idling the main looper lets the posted save and finish run
		// before isFinishing is read.
		activity.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());

		// A bare AppCompatActivity hosts TasksFragment so the list can be checked on its own;
		// visible() attaches the window so the views can lay out.
		AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
		// commitNow adds the fragment at once, so its views exist when the looper is idled.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TasksFragment()).commitNow();
		ShadowLooper.idleMainLooper();
		RecyclerView list = host.findViewById(R.id.recyclerView);
		// Measuring and laying out the list in a tall 1000 by 4000 frame makes the RecyclerView
		// bind rows as children; without a layout it has no children to search.
		list.measure(0, 0);
		list.layout(0, 0, 1000, 4000);
		View row = null;
		// Scans the bound child rows for the one whose title text equals the random title; rows
		// without a txtTitle view are skipped.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView text = list.getChildAt(i).findViewById(R.id.txtTitle);
			if (text != null && title.contentEquals(text.getText())) {
				row = list.getChildAt(i);
			}
		}
		assertNotNull(row);
		// Clicking the row's checkbox marks the task done; the 300 ms idle runs work posted or
		// delayed up to then before the store is read.
		row.findViewById(R.id.chbTitle).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		// The stored task must keep the completed flag as well as the date and reminder picked
		// above, each read fresh from the store.
		assertTrue(storedTask(app, title).isCompleted);
		assertEquals(tomorrow, storedTask(app, title).date);
		assertEquals(reminder, storedTask(app, title).reminder);
	}

	/**
	 * Shares a PDF into the screen, recreates it, and then tries to save without a title.
	 */
	@Test
	public void sharedFileIsAttachedOnceAndBlankTitleIsRefused() throws IOException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		App app = App.instance;
		// shareFile builds a send intent carrying a small PDF, aimed at AddTaskActivity.
		Intent send = PlannerSession.shareFile(AddTaskActivity.class, "plan.pdf", "application/pdf", "%PDF");
		ActivityController<AddTaskActivity> controller = Robolectric.buildActivity(AddTaskActivity.class, send).setup();
		// Recreating the activity runs its creation again with the same intent; the count of one
		// below shows the file was not attached a second time.
		controller.recreate();
		AddTaskActivity activity = controller.get();
		assertEquals(1, ((List) activity.getViewModel().attachments.getValue()).size());

		// No title was typed, so the save is refused: the activity stays open and a toast asks for
		// the required fields.
		activity.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(activity.isFinishing());
		assertEquals(app.getString(R.string.toast_fillRequiredFields), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void viewedTaskOpensItsLinkLocation() {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		App app = App.instance;
		LocalDateTime reminder = LocalDateTime.of(LocalDate.now().plusDays(1), LocalTime.of(8, 30));
		// The task uses one day for both its date and its reminder, so the date row and the
		// reminder row below must show the same text.
		Task2 task = new Task2(UUID.randomUUID().toString(), 1.0, "Online session", "Bring the headset", "", false, false,
				reminder.toLocalDate(), reminder, "https://example.com/room", new ArrayList(), LocalDateTime.now());
		// The viewing mode and the task go in as extras under the screen's argument keys, so the
		// form opens filled with the task's values.
		AddTaskActivity activity = Robolectric.buildActivity(AddTaskActivity.class, new Intent(app, AddTaskActivity.class)
				.putExtra("__arg_mode", EditMode.VIEWING).putExtra("__arg_task", task)).setup().get();
		// Its rows show its values.
		assertEquals("Bring the headset", ((MaterialRow) activity.findViewById(R.id.rowDetails)).getText().toString());
		String day = AppUtils.formatDateStyled(reminder.toLocalDate(), FormatStyle.LONG);
		assertEquals(day, ((MaterialRow) activity.findViewById(R.id.rowDate)).getText().toString());
		assertEquals(day, ((MaterialRow) activity.findViewById(R.id.rowReminder)).getText().toString());
		assertEquals(AppUtils.formatTime(reminder.toLocalTime(), FormatStyle.SHORT),
				((MaterialRow) activity.findViewById(R.id.rowReminderTime)).getText().toString());
		MaterialRow location = activity.findViewById(R.id.rowLocation);
		// The location row must be enabled while viewing, or its link could not be tapped.
		assertTrue(location.isEnabled());
		// psuedoId derives the id of the row's inner container from the row's own id, and the
		// click goes to that inner view.
		location.findViewById(SharedUtils.psuedoId(R.id.container, location.getId())).performClick();
		// Under Robolectric the started intent is only recorded; an ACTION_VIEW intent with the
		// link as its data is what hands the link to another app.
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertNotNull(opened);
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://example.com/room", opened.getDataString());
	}

	/** An attachment row's menu opens and shares its file, and deletes it with an undo that is saved. */
	@Test
	public void attachmentMenuOpensSharesAndDeletesWithUndo() throws Exception {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		App app = App.instance;
		Intent send = PlannerSession.shareFile(AddTaskActivity.class, "slides.pdf", "application/pdf", "%PDF");
		// visible() attaches the window so the attachment list can lay out and the snackbar has a
		// decor view to appear in.
		AddTaskActivity activity = Robolectric.buildActivity(AddTaskActivity.class, send).setup().visible().get();
		RecyclerView list = activity.findViewById(R.id.recyclerView);
		// Both the open and the share intents must carry this content URI of the app's copy of the
		// shared file.
		String copy = "content://com.valmevel.torlatix.provider/files/attachments/slides.pdf";
		// Menu item 0 opens the file: a VIEW intent with the PDF type and the read grant flag set,
		// so the receiving app can read the content URI.
		pickInRowMenu(list, 0);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(copy, opened.getDataString());
		assertEquals("application/pdf", opened.getType());
		assertTrue((opened.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		// Item 1 shares the file: the started intent wraps, in EXTRA_INTENT, a SEND intent that
		// has the URI as its stream and the read grant flag set.
		pickInRowMenu(list, 1);
		Intent shareIntent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, shareIntent.getAction());
		assertEquals(copy, String.valueOf(shareIntent.getParcelableExtra(Intent.EXTRA_STREAM)));
		assertTrue((shareIntent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

		// Item 2 deletes the file, leaving only the add tile in the adapter; the snackbar's undo
		// action restores the row, giving two items again.
		pickInRowMenu(list, 2);
		assertEquals(1, list.getAdapter().getItemCount()); // the add tile alone
		SchoolLists.snackbarAction(activity.getWindow().getDecorView(), app.getString(R.string.action_undo));
		assertEquals(2, list.getAdapter().getItemCount());
		((LiveData) app.tasks.getValue()).observeForever(value -> { });
		// The forever observer added just above keeps the tasks LiveData active, so it reflects
		// the save made next.
		String title = "Slides " + UUID.randomUUID();
		RowInput.type(activity.findViewById(R.id.rowTitle), title);
		activity.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		// The attachment restored by undo is saved with the task under its original file name.
		assertEquals("slides.pdf", ((Attachment) storedTask(app, title).attachments.get(0)).fileName);
	}

	/** Long-presses the first attachment row (after the add tile) and picks item in its menu. */
	private static void pickInRowMenu(RecyclerView list, int item) {
		// The list is measured and laid out again on each call because a deleted or restored row
		// changes its children; child 0 is the add tile, so child 1 is the first attachment.
		list.measure(0, 0);
		list.layout(0, 0, 1000, 400);
		assertTrue(list.getChildAt(1).performLongClick());
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
		// Idling runs the chosen action's posted work before the caller checks started intents or
		// counts.
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Linear search of the store's current tasks by exact title. It returns null when none
	 * matches, so a caller reading a field of the result then fails with a NullPointerException.
	 */
	private static Task2 storedTask(App app, String title) {
		for (Object task : (List) ((LiveData) app.tasks.getValue()).getValue()) {
			if (title.equals(((Task2) task).title)) {
				return (Task2) task;
			}
		}
		return null;
	}
}
