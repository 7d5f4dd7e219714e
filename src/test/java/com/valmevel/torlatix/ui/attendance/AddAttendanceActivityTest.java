package com.valmevel.torlatix.ui.attendance;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;

import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.views.MaterialRow;

import app.dialogs.ClassTypeOption;
import app.torlatix.models.Attendance;

import java.time.LocalDate;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The add-attendance screen as the attendance list opens it: a record for today, marked excused, is saved and listed. */
@RunWith(RobolectricTestRunner.class)
public class AddAttendanceActivityTest {

	@Test
	public void savedRecordIsListed() {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		App app = App.instance;
		AddAttendanceActivity activity = Robolectric.buildActivity(AddAttendanceActivity.class,
				new Intent(app, AddAttendanceActivity.class)).setup().get();
		String notes = "Bus late " + UUID.randomUUID();
		activity.onItemPicked(ClassTypeOption.TODAY);
		((MaterialRow) activity.findViewById(R.id.rowNotes)).setText(notes);
		((CompoundButton) activity.findViewById(R.id.switchExcused)).setChecked(true);
		activity.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());

		app.getRecordsLive().observeForever(value -> { });
		ShadowLooper.idleMainLooper();
		boolean listed = false;
		for (Object record : (List) app.getRecordsLive().getValue()) {
			listed |= notes.equals(((Attendance) record).notes) && ((Attendance) record).excused && LocalDate.now().equals(((Attendance) record).date);
		}
		assertTrue(listed);
	}
}
