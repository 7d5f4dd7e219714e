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
		SchoolLists.saveNamed(AddSubjectActivity.class, title);
		app.getSubjects().observeForever(value -> { });
		ShadowLooper.idleMainLooper();
		AddAttendanceActivity activity = Robolectric.buildActivity(AddAttendanceActivity.class,
				new Intent(app, AddAttendanceActivity.class)).setup().get();
		String notes = "Bus late " + UUID.randomUUID();
		// The subject, category, date and time rows take what is picked in the dialogs they open.
		RowInput.chooseShown(activity.findViewById(R.id.rowSubject), title);
		RowInput.chooseShown(activity.findViewById(R.id.rowCategory), activity.getString(R.string.word_late));
		assertEquals(AttendanceCategory.LATE, activity.getViewModel().selectedLimit.getValue());
		MaterialRow dateRow = activity.findViewById(R.id.rowDate);
		LocalDate yesterday = LocalDate.now().minusDays(1);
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
		activity.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());

		app.getRecordsLive().observeForever(value -> { });
		ShadowLooper.idleMainLooper();
		boolean listed = false;
		for (Object record : (List) app.getRecordsLive().getValue()) {
			Attendance saved = (Attendance) record;
			listed |= notes.equals(saved.notes) && saved.excused && yesterday.equals(saved.date) && time.equals(saved.time)
					&& saved.category == AttendanceCategory.LATE && saved.subject != null && title.equals(saved.subject.title);
		}
		assertTrue(listed);
	}
}
