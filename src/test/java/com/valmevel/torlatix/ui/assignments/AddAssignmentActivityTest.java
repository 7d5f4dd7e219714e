/*
 * Opens the add-assignment screen in two ways. In the first test it gets a due date and is closed
 * untouched. In the second it is started from a shared file, filled in through its rows and the
 * view model's pickers, and saved; the result is then checked in the assignments list shown by a
 * bare host activity, and in the semester's store through a snapshot listener. The store check
 * only works after the save's main-looper work has run, and the listener's first snapshot arrives
 * only when the looper is idled again.
 */
package com.valmevel.torlatix.ui.assignments;

import static com.valmevel.torlatix.ui.views.RowInput.pickDate;
import static com.valmevel.torlatix.ui.views.RowInput.pickSmartDate;
import static com.valmevel.torlatix.ui.views.RowInput.pickTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.views.MaterialRow;
import com.valmevel.torlatix.ui.views.RowInput;

import app.assignments.AssignmentsFragment;
import app.dialogs.ClassTypeOption;
import app.firebase.FirebaseUtils;
import app.torlatix.models.Assignment;
import app.torlatix.models.Attachment;
import app.torlatix.models.Subject;
import app.torlatix.models.SubjectColor;
import app.util.AppUtils;

import java.io.IOException;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * A file shared to the add-assignment screen (its SEND filter) becomes an attachment; the
 * assignment is saved with it and with the due date and reminder picked in their rows, and listed.
 * An untouched form opened with a due date closes on back.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAssignmentActivityTest {

	/** AndroidViewModelFactory keeps the first Application it was given; each test here has its own. */
	@Before
	public void forgetEarlierApplication() {
		// The field is cleared before any activity is built in the test, so the first view model
		// lookup in this test creates the factory with this test's App.instance.
		ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
	}

	@Test
	public void untouchedFormWithPresetDueDateClosesOnBack() {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		// The due date goes in as a Serializable LocalDate under "_arg__due_date", the extra that
		// marks the form as opened with a preset due date.
		Intent intent = new Intent(App.instance, AddAssignmentActivity.class).putExtra("_arg__due_date", LocalDate.now());
		AddAssignmentActivity activity = Robolectric.buildActivity(AddAssignmentActivity.class, intent).setup().get();
		// Back goes through the activity's OnBackPressedDispatcher, so any registered back
		// callback runs first; with nothing typed, the form is expected to finish rather than stay
		// open.
		activity.getOnBackPressedDispatcher().onBackPressed();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void sharedFileIsSavedWithAssignmentAndListed() throws IOException {
		String semesterId = PlannerSession.signInWithCurrentSemester();
		assertNotNull(semesterId);
		App app = App.instance;
		// Builds the SEND intent for a text file named notes.txt with the given content. It is
		// aimed at this activity so its share filter handles it.
		Intent send = PlannerSession.shareFile(AddAssignmentActivity.class, "notes.txt", "text/plain", "chapter 4");
		AddAssignmentActivity activity = Robolectric.buildActivity(AddAssignmentActivity.class, send).setup().visible().get();
		// Idling lets the shared file's copy and its attachment tile be posted before the tile's
		// "TXT" label is looked for.
		ShadowLooper.idleMainLooper();
		// The copied file's tile shows its type.
		assertNotNull(PlannerSession.findText(activity.findViewById(R.id.recyclerView), "TXT"));

		String title = "Essay " + UUID.randomUUID();
		// The title carries a random UUID, so later lookups in the list and the store match only
		// this run's assignment.
		RowInput.type(activity.findViewById(R.id.rowTitle), title);
		// The subject is handed straight to the picker callback instead of going through a dialog;
		// it is built in memory and is not saved first.
		activity.onSubjectPicked(new Subject(UUID.randomUUID().toString(), "History", SubjectColor.DEFAULT, "", null, "",
				LocalDateTime.now()));
		// The due date from the smart date picker, the reminder's day and then its time from their pickers.
		LocalDate tomorrow = LocalDate.now().plusDays(1);
		pickSmartDate(activity.findViewById(R.id.rowDueDate), ClassTypeOption.TOMORROW);
		// After the TOMORROW option, the view model's selectedTask is expected to hold tomorrow's
		// date.
		assertEquals(tomorrow, activity.getViewModel().selectedTask.getValue());
		LocalDateTime reminder = LocalDateTime.of(LocalDate.now(), LocalTime.of(7, 15));
		pickDate(activity.findViewById(R.id.rowReminder), reminder.toLocalDate());
		// The reminder is picked in two steps, today's date in one row and 07:15 in the other, and
		// dueDateTime is expected to combine them into one LocalDateTime.
		pickTime(activity.findViewById(R.id.rowReminderTime), reminder.toLocalTime());
		assertEquals(reminder, activity.getViewModel().dueDateTime.getValue());
		// The rows must show the picked values in the app's own formats: the due date in the LONG
		// date style and the reminder time in the SHORT time style.
		assertEquals(AppUtils.formatDateStyled(tomorrow, FormatStyle.LONG), ((MaterialRow) activity.findViewById(R.id.rowDueDate)).getText().toString());
		assertEquals(AppUtils.formatTime(reminder.toLocalTime(), FormatStyle.SHORT),
				((MaterialRow) activity.findViewById(R.id.rowReminderTime)).getText().toString());
		// The primary button saves, and once the looper is idled the activity is expected to be
		// finishing.
		activity.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());

		// A plain AppCompatActivity hosts AssignmentsFragment on its own. commitNow attaches it at
		// once, so the list can be searched right after one idle.
		AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AssignmentsFragment()).commitNow();
		ShadowLooper.idleMainLooper();
		assertNotNull(PlannerSession.findText(host.getWindow().getDecorView(), title));
		List<Assignment> stored = new ArrayList<>();
		// Reads the assignments collection of the semester id returned at sign-in, and keeps only
		// documents whose title matches this run's title.
		FirebaseUtils.semesterCollection(FirebaseAuth.getInstance().getCurrentUser().getUid(), semesterId, "assignments")
				.addSnapshotListener((snapshot, error) -> {
					for (DocumentSnapshot document : ((QuerySnapshot) snapshot).getDocuments()) {
						Assignment assignment = new Assignment(document.getData(), document.getId());
						if (title.equals(assignment.title)) {
							stored.add(assignment);
						}
					}
				});
		// The snapshot listener fires on the main looper, so stored stays empty until this idle.
		ShadowLooper.idleMainLooper();
		// The first matching document must hold the shared file as its first attachment, tomorrow
		// as due date and today at 07:15 as reminder.
		assertEquals("notes.txt", ((Attachment) stored.get(0).attachments.get(0)).name);
		assertEquals(tomorrow, stored.get(0).dueDate);
		assertEquals(reminder, stored.get(0).reminder);
	}
}
