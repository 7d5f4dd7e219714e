/*
 * Fills in the add-attendance form through its rows, with attendance kept per subject, saves it,
 * and checks that a record with every picked value appears in App's records. It then opens the
 * saved record in viewing mode, as a row does. There it renames the subject from the subject row
 * and edits the notes, and both changes must reach the records. The records and subjects are
 * LiveData, observed forever so they hold values without a screen.
 */
package com.valmevel.torlatix.ui.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;

import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.SchoolLists;
import com.valmevel.torlatix.ui.subjects.more.AddSubjectActivity;
import com.valmevel.torlatix.ui.views.MaterialRow;
import com.valmevel.torlatix.ui.views.RowInput;

import app.sync.SemesterTypeConverter;
import app.torlatix.models.Attendance;
import app.torlatix.models.AttendanceCategory;
import app.torlatix.models.AttendanceMode;
import app.ui.EditMode;
import app.util.AppUtils;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.FormatStyle;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The add-attendance screen as the attendance list opens it: a record with the subject, category,
 * date and time picked in its rows' dialogs, marked excused, is saved and listed.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAttendanceActivityTest {

	@Test
	public void savedRecordIsListed() {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		App app = App.instance;
		((SemesterTypeConverter) app.attendanceModeSetting.getValue()).setValue(AttendanceMode.PER_SUBJECT);
		String title = "History " + UUID.randomUUID();
		// Saves a subject with a unique title through its own form, so it can be chosen by that
		// title in the subject dialog.
		SchoolLists.saveNamed(AddSubjectActivity.class, title);
		// An observer keeps the subjects LiveData active, and the idle after it lets the new
		// subject arrive before the form's dialog lists subjects.
		app.getSubjects().observeForever(value -> { });
		ShadowLooper.idleMainLooper();
		AddAttendanceActivity activity = Robolectric.buildActivity(AddAttendanceActivity.class,
				new Intent(app, AddAttendanceActivity.class)).setup().get();
		String notes = "Bus late " + UUID.randomUUID();
		// The subject, category, date and time rows take what is picked in the dialogs they open.
		RowInput.chooseShown(activity.findViewById(R.id.rowSubject), title);
		RowInput.chooseShown(activity.findViewById(R.id.rowCategory), activity.getString(R.string.word_late));
		// Choosing "late" in the category dialog must put LATE in the view model's selectedLimit.
		assertEquals(AttendanceCategory.LATE, activity.getViewModel().selectedLimit.getValue());
		MaterialRow dateRow = activity.findViewById(R.id.rowDate);
		LocalDate yesterday = LocalDate.now().minusDays(1);
		// The date row offers "yesterday" as a quick choice, and the view model and the row's
		// LONG-style text must both follow it.
		RowInput.choose(dateRow, activity.getString(R.string.text_yesterday));
		assertEquals(yesterday, activity.getViewModel().selectedDate.getValue());
		assertEquals(AppUtils.formatDateStyled(yesterday, FormatStyle.LONG), dateRow.getText().toString());
		MaterialRow timeRow = activity.findViewById(R.id.rowTime);
		LocalTime time = LocalTime.of(8, 15);
		RowInput.pickTime(timeRow, time);
		assertEquals(time, activity.getViewModel().selectedTime.getValue());
		assertEquals(AppUtils.formatTime(time, FormatStyle.SHORT), timeRow.getText().toString());
		((MaterialRow) activity.findViewById(R.id.rowNotes)).setText(notes);
		((CompoundButton) activity.findViewById(R.id.switchExcused)).setChecked(true);
		// Saving finishes the form; its result intent keeps the saved record for the viewing step
		// below.
		activity.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());

		// Keeps the records LiveData observed so getValue returns the current list after the idle.
		app.getRecordsLive().observeForever(value -> { });
		ShadowLooper.idleMainLooper();
		boolean listed = false;
		for (Object record : (List) app.getRecordsLive().getValue()) {
			Attendance saved = (Attendance) record;
			// OR-ing across the loop makes listed true if any single record matches on notes,
			// excused flag, date, time, category and subject title together.
			listed |= notes.equals(saved.notes) && saved.excused && yesterday.equals(saved.date) && time.equals(saved.time)
					&& saved.category == AttendanceCategory.LATE && saved.subject != null && title.equals(saved.subject.title);
		}
		assertTrue(listed);

		// Viewed, as its row opens it, the record shows its values; its subject row brings a rename back
		// from the subject's screen, and the notes edited from there are stored.
		Attendance saved = Shadows.shadowOf(activity).getResultIntent().getParcelableExtra("_arg__attendance");
		// Opens the saved record in VIEWING mode with the record under "_arg__attendance", the
		// same extras a row tap would give.
		AddAttendanceActivity viewed = Robolectric.buildActivity(AddAttendanceActivity.class, new Intent(app,
				AddAttendanceActivity.class).putExtra("_arg__mode", EditMode.VIEWING).putExtra("_arg__attendance", saved)).setup().get();
		assertEquals(activity.getString(R.string.word_late), ((MaterialRow) viewed.findViewById(R.id.rowCategory)).getText().toString());
		assertEquals(AppUtils.formatTime(time, FormatStyle.SHORT), ((MaterialRow) viewed.findViewById(R.id.rowTime)).getText().toString());
		// The subject gets the suffix " II" on its screen, and the rename has to come back into
		// this record's subject.
		RowInput.renameSubjectFromRow(viewed, viewed.findViewById(R.id.rowSubject), saved.subject, title + " II");
		RowInput.editFromViewing(viewed, viewed.findViewById(R.id.rowNotes), notes, notes + " again");
		Attendance edited = null;
		for (Object record : (List) app.getRecordsLive().getValue()) {
			// Keeps the last record whose uuid matches the saved one; both edits must show on it.
			edited = saved.uuid.equals(((Attendance) record).uuid) ? (Attendance) record : edited;
		}
		assertEquals(notes + " again", edited.notes);
		assertEquals(title + " II", edited.subject.title);
	}
}
