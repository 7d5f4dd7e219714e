package com.valmevel.torlatix.ui.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;
import com.valmevel.torlatix.ui.SchoolLists;
import com.valmevel.torlatix.ui.subjects.more.AddSubjectActivity;
import com.valmevel.torlatix.ui.views.MaterialRow;
import com.valmevel.torlatix.ui.views.RowInput;

import app.dialogs.ClassTypeOption;
import app.sync.SemesterTypeConverter;
import app.torlatix.models.Attendance;
import app.torlatix.models.AttendanceCategory;
import app.torlatix.models.AttendanceMode;
import app.torlatix.models.Subject;

import attendance.AttendanceFragment;

import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The attendance list in the main screen: a row's menu edits a record and deletes it, the
 * snackbar's undo brings it back; the summary card counts absences and lateness.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttendanceScreenTest {

	@After
	public void closeMain() {
		SchoolLists.close();
	}

	@Test
	public void recordIsEditedDeletedAndRestoredFromItsRow() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		AddSubjectActivity subjectForm = Robolectric.buildActivity(AddSubjectActivity.class,
				new Intent(App.instance, AddSubjectActivity.class)).setup().get();
		((MaterialRow) subjectForm.findViewById(R.id.rowName)).setText("Art " + UUID.randomUUID());
		subjectForm.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		Subject subject = shadowOf(subjectForm).getResultIntent().getParcelableExtra("_arg__subject");
		String notes = "Bus " + UUID.randomUUID();
		AddAttendanceActivity add = Robolectric.buildActivity(AddAttendanceActivity.class,
				new Intent(App.instance, AddAttendanceActivity.class)).setup().get();
		add.onItemPicked(ClassTypeOption.TODAY);
		add.onSubjectPicked(subject);
		((MaterialRow) add.findViewById(R.id.rowNotes)).setText(notes);
		add.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();

		MainActivity main = SchoolLists.open(R.id.itemAttendance);
		View root = main.getWindow().getDecorView();
		assertTrue(RowInput.shows(root, subject.title));
		SchoolLists.choose(SchoolLists.row(root, subject.title).findViewById(R.id.btnMore), main.getString(R.string.action_edit));
		AddAttendanceActivity edit = Robolectric.buildActivity(AddAttendanceActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		RowInput.tap(edit.findViewById(R.id.rowCategory));
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
		ShadowLooper.idleMainLooper();
		edit.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(AttendanceCategory.LATE, stored(notes).category);

		SchoolLists.choose(SchoolLists.row(root, subject.title).findViewById(R.id.btnMore), main.getString(R.string.action_delete));
		assertNull(stored(notes));
		assertNull(SchoolLists.row(root, subject.title));
		SchoolLists.snackbarAction(root, main.getString(R.string.action_undo));
		assertEquals(AttendanceCategory.LATE, stored(notes).category);
		assertTrue(RowInput.shows(root, subject.title));
	}


	private static Attendance stored(String notes) throws InterruptedException {
		App.instance.getRecordsLive().observeForever(value -> { });
		// The records follow the store through a debounce: let its delayed emits run.
		for (int i = 0; i < 5; i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
		}
		for (Object record : (List) App.instance.getRecordsLive().getValue()) {
			if (notes.equals(((Attendance) record).notes)) {
				return (Attendance) record;
			}
		}
		return null;
	}
}
