/*
 * Exercises the attendance screen in MainActivity, opened through SchoolLists and closed after
 * each test. Records are added through AddAttendanceActivity built by hand and then checked on the
 * screen. The records and summary cards follow the store through a debounce, so each check is
 * preceded by settle, which advances both real time and looper time. The tests cover a row's edit,
 * delete and undo, the by-day summary counts, and the limits dialog for a user without premium.
 */
package com.valmevel.torlatix.ui.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;
import com.valmevel.torlatix.ui.SchoolLists;
import com.valmevel.torlatix.ui.subjects.more.AddSubjectActivity;
import com.valmevel.torlatix.ui.views.MaterialRow;
import com.valmevel.torlatix.ui.views.RowInput;

import app.dialogs.ClassTypeOption;
import app.dialogs.PremiumDialog;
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
 * snackbar's undo brings it back, and the empty text shows only while nothing is listed; kept by
 * day, the summary card counts the days of absence and lateness; the limits ask an unpaid user to
 * go premium.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttendanceScreenTest {

	@After
	public void closeMain() {
		// Closes the main screen SchoolLists opened, so a later test starts with a new one.
		SchoolLists.close();
	}

	@Test
	public void recordIsEditedDeletedAndRestoredFromItsRow() throws InterruptedException {
		// The subject is saved through its own form and read from the result intent, so the record
		// points at a stored subject with a unique title.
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
		// TODAY is picked through the callback instead of the date dialog, and the notes carry a
		// UUID so stored can find this record.
		add.onItemPicked(ClassTypeOption.TODAY);
		add.onSubjectPicked(subject);
		((MaterialRow) add.findViewById(R.id.rowNotes)).setText(notes);
		add.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();

		MainActivity main = SchoolLists.open(R.id.itemAttendance);
		View root = main.getWindow().getDecorView();
		assertTrue(RowInput.shows(root, subject.title));
		// the empty text is faded out while records are listed, and back once none is
		settle();
		TextView empty = ((AttendanceFragment) main.getSupportFragmentManager().findFragmentById(R.id.hostFragment)).binding.title;
		// With one record listed, the empty text is expected to be fully transparent, and fully
		// opaque again after the delete.
		assertEquals(0f, empty.getAlpha(), 0f);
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
		// The delete must take the record out of the records, the row out of the list, and bring
		// the empty text back; the snackbar's undo then has to restore all three.
		assertNull(stored(notes));
		assertNull(SchoolLists.row(root, subject.title));
		assertEquals(1f, empty.getAlpha(), 0f);
		SchoolLists.snackbarAction(root, main.getString(R.string.action_undo));
		assertEquals(AttendanceCategory.LATE, stored(notes).category);
		assertTrue(RowInput.shows(root, subject.title));
		assertEquals(0f, empty.getAlpha(), 0f);
	}


	@Test
	public void dailyCardCountsEachDayOnce() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		((SemesterTypeConverter) App.instance.attendanceModeSetting.getValue()).setValue(null);
		MainActivity main = SchoolLists.open(R.id.itemAttendance);
		View root = main.getWindow().getDecorView();
		// with no mode chosen, the first add asks how attendance is kept: by day
		main.findViewById(R.id.floatingActionButton).performClick();
		ShadowLooper.idleMainLooper();
		AttendanceFragment screen = (AttendanceFragment) main.getSupportFragmentManager().findFragmentById(R.id.hostFragment);
		DialogFragment modes = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("_dialog__attendance_mode");
		((AlertDialog) modes.getDialog()).getListView().performItemClick(null, AttendanceMode.Daily_Grouping.ordinal(), 0);
		settle();
		assertEquals(AddAttendanceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// two absences on one day count once, the late arrival counts on its own
		for (int category : new int[] {0, 0, 1}) {
			AddAttendanceActivity add = Robolectric.buildActivity(AddAttendanceActivity.class,
					new Intent(App.instance, AddAttendanceActivity.class)).setup().get();
			add.onItemPicked(ClassTypeOption.TODAY);
			RowInput.tap(add.findViewById(R.id.rowCategory));
			((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, category, category);
			add.findViewById(R.id.btnPrimary).performClick();
			ShadowLooper.idleMainLooper();
		}
		settle();
		// Both cards must read one day: the two same-day records in the first category count as
		// one day, and the single late record as another.
		String oneDay = main.getResources().getQuantityString(R.plurals.text_dayCount, 1, 1);
		assertEquals(oneDay, ((TextView) root.findViewById(R.id.txtAbsent)).getText().toString());
		assertEquals(oneDay, ((TextView) root.findViewById(R.id.txtLate)).getText().toString());
	}

	@Test
	public void limitsAskAnUnpaidUserToGoPremium() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		((SemesterTypeConverter) App.instance.attendanceModeSetting.getValue()).setValue(AttendanceMode.Daily_Grouping);
		AddAttendanceActivity add = Robolectric.buildActivity(AddAttendanceActivity.class,
				new Intent(App.instance, AddAttendanceActivity.class)).setup().get();
		add.onItemPicked(ClassTypeOption.TODAY);
		add.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		MainActivity main = SchoolLists.open(R.id.itemAttendance);
		View root = main.getWindow().getDecorView();
		settle();
		AttendanceFragment screen = (AttendanceFragment) main.getSupportFragmentManager().findFragmentById(R.id.hostFragment);

		RowInput.tap(root.findViewById(R.id.rowSetLimits));
		DialogFragment limits = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("_dialog__attendance_limits");
		((NumberPicker) limits.getDialog().findViewById(R.id.pickerAbsent)).setValue(3);
		((AlertDialog) limits.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertTrue(screen.getChildFragmentManager().findFragmentByTag("_dialog__premium_feature") instanceof PremiumDialog);
		assertTrue(((List) screen.getViewModel().getAttendanceSettings().getValue()).isEmpty());
		// The absent card still shows the one day from the record saved above.
		assertEquals(main.getResources().getQuantityString(R.plurals.text_dayCount, 1, 1),
				((TextView) root.findViewById(R.id.txtAbsent)).getText().toString());
	}

	/** Lets the lists' debounce and the screens' delayed steps run. */
	private static void settle() throws InterruptedException {
		// Five rounds of half a second, each both slept and idled on the looper, give two and a
		// half seconds of real and looper time for debounced emits to settle.
		for (int i = 0; i < 5; i++) {
			Thread.sleep(500);
			ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
		}
	}


	private static Attendance stored(String notes) throws InterruptedException {
		// An observer keeps the records LiveData active so it follows the store while the loop
		// waits.
		App.instance.getRecordsLive().observeForever(value -> { });
		// The records follow the store through a debounce: let its delayed emits run.
		for (int i = 0; i < 5; i++) {
			Thread.sleep(500);
			ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
		}
		// Returns the first record whose notes match, or null once it has left the records. The
		// notes are unique per test, so the match is the record this test saved.
		for (Object record : (List) App.instance.getRecordsLive().getValue()) {
			if (notes.equals(((Attendance) record).notes)) {
				return (Attendance) record;
			}
		}
		return null;
	}
}
