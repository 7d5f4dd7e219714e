package com.valmevel.torlatix.ui.calendar;

import static com.valmevel.torlatix.ui.views.RowInput.pickNumber;
import static com.valmevel.torlatix.ui.views.RowInput.pickSmartDate;
import static com.valmevel.torlatix.ui.views.RowInput.pickTime;
import static com.valmevel.torlatix.ui.views.RowInput.shows;
import static com.valmevel.torlatix.ui.views.RowInput.switchMode;
import static com.valmevel.torlatix.ui.views.RowInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.ClassTypeOption;
import app.torlatix.models.ClassType;
import app.torlatix.models.CourseClass;
import app.torlatix.models.RepeatType;
import app.torlatix.models.Subject;
import app.torlatix.models.WeekParity;
import app.ui.EditMode;
import app.util.AppUtils;

import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.WorkLists;
import com.valmevel.torlatix.ui.views.MaterialRow;
import com.valmevel.torlatix.ui.views.RowInput;

import dates.DateUtils;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;
import java.util.EnumSet;
import java.util.Locale;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ui.timetable.TimetableFragment;

/**
 * Adding a class from a tap on the timetable, and the timetable showing it and opening it for
 * viewing, where its subject row opens the subject and it is edited and saved; what the rows' pickers
 * give (type, days, span, week parity, start time) reaches the stored class, and an unpaid user's
 * "next class" date asks to go premium.
 */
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
		// The class type, a second day and the length, each through its row's picker.
		choose(form.getBinding().rowClassType, ClassType.LAB.ordinal());
		assertEquals(ClassType.LAB, form.getViewModel().repeatType.getValue());
		assertEquals(form.getString(ClassType.LAB.labelRes), form.getBinding().rowClassType.getText().toString());
		DayOfWeek second = day.getDayOfWeek().plus(2);
		pickDay(form, second);
		assertEquals(EnumSet.of(day.getDayOfWeek(), second), EnumSet.copyOf(form.getViewModel().weekdays.getValue()));
		// The span row takes the end time; its switch makes it take the length in a number picker.
		pickTime(form.getBinding().rowSpan, LocalTime.of(10, 30));
		assertEquals(Long.valueOf(90), form.getViewModel().durationMinutes.getValue());
		switchMode(form.getBinding().rowSpan);
		pickNumber(form.getBinding().rowSpan, 50);
		assertEquals(Long.valueOf(50), form.getViewModel().durationMinutes.getValue());
		assertTrue(form.getBinding().rowSpan.getText().toString().contains("50"));
		CourseClass saved = save(form);
		CourseClass stored = new CourseClass(WorkLists.stored("classes", saved.uuid), saved.uuid);
		assertEquals(term.subject.uuid, stored.subject.uuid);
		assertEquals(ClassType.LAB, stored.type);
		assertEquals(EnumSet.of(day.getDayOfWeek(), second), EnumSet.copyOf(stored.days));
		assertEquals(LocalTime.of(9, 0), stored.startTime);
		assertEquals(LocalTime.of(9, 50), stored.endTime);

		AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TimetableFragment()).commitNow();
		assertTrue(shows(host.getWindow().getDecorView(), term.subject.title));

		// A tap on its card views the class: its subject row opens the subject's screen, its button
		// edits it, and the screen closes on up.
		View card = PlannerSession.findText(host.getWindow().getDecorView(), term.subject.title);
		while (!card.hasOnClickListeners()) {
			card = (View) card.getParent();
		}
		card.performClick();
		AddClassActivity view = Robolectric.buildActivity(AddClassActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		assertEquals(term.subject.title, view.getBinding().rowSubject.getText().toString());
		assertEquals(AppUtils.formatTime(LocalTime.of(9, 0), FormatStyle.SHORT), view.getBinding().rowStartTime.getText().toString());
		assertEquals(form.getString(ClassType.LAB.labelRes), view.getBinding().rowClassType.getText().toString());
		tap(view.getBinding().rowSubject);
		assertEquals(term.subject.uuid, ((Subject) shadowOf(view).getNextStartedActivityForResult().intent
				.getParcelableExtra("__arg_subject")).uuid);
		RowInput.editFromViewing(view, view.getBinding().rowLocation, view.getBinding().rowLocation.getText().toString(), "Room 12");
		assertEquals("Room 12", WorkLists.stored("classes", saved.uuid).get("location"));

		// Without premium, the date picker's "next class" asks to go premium and sets no date.
		AddClassActivity once = Robolectric.buildActivity(AddClassActivity.class).setup().get();
		pickFirstSubject(once);
		choose(once.getBinding().rowRepeatType, 0);
		pickSmartDate(once.getBinding().rowDate, ClassTypeOption.NEXT_CLASS);
		assertNull(once.getViewModel().date.getValue());
		assertNotNull(once.getSupportFragmentManager().findFragmentByTag("_dialog__premium_feature"));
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
		// The other week parity and another start time, through their rows.
		WeekParity other = DateUtils.getWeekParity(term.semester.startDate, day) == WeekParity.ODD ? WeekParity.EVEN : WeekParity.ODD;
		choose(form.getBinding().rowAlternateType, other.ordinal());
		assertEquals(other, form.getViewModel().weekType.getValue());
		pickTime(form.getBinding().rowStartTime, LocalTime.of(15, 30));
		assertEquals(LocalTime.of(15, 30), form.getViewModel().startTime.getValue());
		CourseClass saved = save(form);
		// Stored with its first date in the semester: the same weekday in a week of the chosen parity.
		assertEquals(day.getDayOfWeek(), saved.date.getDayOfWeek());
		assertEquals(other, DateUtils.getWeekParity(term.semester.startDate, saved.date));
		assertEquals(LocalTime.of(15, 30), saved.startTime);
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

		// The subject row's side button turns it into a typed title, saved in place of a subject.
		AddClassActivity titled = Robolectric.buildActivity(AddClassActivity.class, intent).setup().get();
		RowInput.tapSide(titled.getBinding().rowTitle);
		RowInput.type(titled.getBinding().rowTitle, "Study group");
		CourseClass group = save(titled);
		assertNull(group.subject);
		assertEquals("Study group", group.title);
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

	/** Ticks the day in the day picker (its week starts on the chosen first day) and sets it. */
	private static void pickDay(AddClassActivity form, DayOfWeek day) {
		tap(form.getBinding().rowDays);
		AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
		ListView list = days.getListView();
		for (int i = 0; i < list.getCount(); i++) {
			if (day.getDisplayName(TextStyle.FULL, Locale.getDefault()).equalsIgnoreCase(String.valueOf(list.getItemAtPosition(i)))) {
				list.performItemClick(null, i, i);
			}
		}
		days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static CourseClass save(AddClassActivity form) {
		form.getBinding().includedBinding.btnPrimary.performClick();
		assertTrue(ShadowToast.getTextOfLatestToast(), form.isFinishing());
		return shadowOf(form).getResultIntent().getParcelableExtra("_arg__class");
	}
}
