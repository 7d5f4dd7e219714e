package com.valmevel.torlatix.ui.calendar;

import static com.valmevel.torlatix.ui.views.RowInput.pickTime;
import static com.valmevel.torlatix.ui.views.RowInput.shows;
import static com.valmevel.torlatix.ui.views.RowInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.torlatix.models.CourseClass;
import app.torlatix.models.RepeatType;
import app.ui.EditMode;

import com.valmevel.torlatix.App;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.views.MaterialRow;

import dates.DateUtils;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ui.timetable.TimetableFragment;

/** Adding a class from a tap on the timetable, and the timetable showing it. */
@RunWith(RobolectricTestRunner.class)
public class AddClassActivityTest {

	@Test
	public void classAddedFromTheTimetableIsShownThere() throws Exception {
		Term term = new Term("Chemistry " + UUID.randomUUID());
		// A day of this week other than today (the calendar's test marks today as a holiday).
		LocalDate day = LocalDate.now().getDayOfWeek() == DayOfWeek.MONDAY ? LocalDate.now().plusDays(1) : LocalDate.now().minusDays(1);
		// The intent a tap on the grid sends: the tapped day and hour.
		Intent intent = new Intent(App.instance, AddClassActivity.class).putExtra("_arg__mode", EditMode.ADDING)
				.putExtra("_arg__date", day).putExtra("_arg__time", LocalTime.of(9, 0));
		AddClassActivity form = Robolectric.buildActivity(AddClassActivity.class, intent).setup().get();
		pickFirstSubject(form);
		CourseClass saved = save(form);
		assertEquals(term.subject.uuid, saved.subject.uuid);
		assertEquals(day.getDayOfWeek(), saved.days.get(0));
		assertEquals(LocalTime.of(9, 0), saved.startTime);

		AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TimetableFragment()).commitNow();
		assertTrue(shows(host.getWindow().getDecorView(), term.subject.title));
	}

	@Test
	public void twoWeeklyClassStartsInItsParityWeekAndEditsKeepTheClass() {
		Term term = new Term("Biology");
		LocalDate day = term.semester.startDate.plusDays(17);
		Intent intent = new Intent(App.instance, AddClassActivity.class).putExtra("_arg__mode", EditMode.ADDING)
				.putExtra("_arg__date", day).putExtra("_arg__time", LocalTime.of(14, 0));
		AddClassActivity form = Robolectric.buildActivity(AddClassActivity.class, intent).setup().get();
		pickFirstSubject(form);
		choose(form.getBinding().rowRepeatType, 2);
		assertEquals(RepeatType.EVERY_TWO_WEEKS, form.getViewModel().repeatMode.getValue());
		CourseClass saved = save(form);
		// Stored with its first date in the semester: the same weekday in a week of the same parity.
		assertEquals(day.getDayOfWeek(), saved.date.getDayOfWeek());
		assertEquals(DateUtils.getWeekParity(term.semester.startDate, day),
				DateUtils.getWeekParity(term.semester.startDate, saved.date));
		assertTrue(!saved.date.isBefore(term.semester.startDate) && saved.date.isBefore(term.semester.startDate.plusDays(21)));

		// Editing keeps the class's id and creation time.
		Intent edit = new Intent(App.instance, AddClassActivity.class).putExtra("_arg__mode", EditMode.EDITING)
				.putExtra("_arg__class", saved);
		AddClassActivity editor = Robolectric.buildActivity(AddClassActivity.class, edit).setup().get();
		CourseClass edited = save(editor);
		assertEquals(saved.uuid, edited.uuid);
		assertEquals(saved.createdAt, edited.createdAt);
		assertEquals(saved.date, edited.date);

		// A one-off class without a date is not saved.
		AddClassActivity noDate = Robolectric.buildActivity(AddClassActivity.class).setup().get();
		pickFirstSubject(noDate);
		choose(noDate.getBinding().rowRepeatType, 0);
		pickTime(noDate.getBinding().rowStartTime, LocalTime.of(8, 0));
		noDate.getBinding().includedBinding.btnPrimary.performClick();
		assertFalse(noDate.isFinishing());
		assertEquals(noDate.getString(R.string.toast_fillRequiredFields), ShadowToast.getTextOfLatestToast());
	}

	private static void pickFirstSubject(AddClassActivity form) {
		tap(form.getBinding().rowSubject);
		ListView subjects = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		shadowOf(subjects).populateItems();
		subjects.getChildAt(0).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static void choose(MaterialRow row, int item) {
		tap(row);
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
		ShadowLooper.idleMainLooper();
	}

	private static CourseClass save(AddClassActivity form) {
		form.getBinding().includedBinding.btnPrimary.performClick();
		assertTrue(ShadowToast.getTextOfLatestToast(), form.isFinishing());
		return shadowOf(form).getResultIntent().getParcelableExtra("_arg__class");
	}
}
