package app.planner.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;
import com.valmevel.torlatix.ui.WorkLists;
import com.valmevel.torlatix.ui.holidays.HolidaysFragment;
import com.valmevel.torlatix.ui.preferences.PreferencesActivity;
import ui.semesters.SemestersFragment;

import app.data.SaveUtils;
import app.sync.ExamsState;
import app.sync.SubjectListLiveData;
import app.sync.TimetableLiveData;
import app.torlatix.models.Announcement;
import app.torlatix.models.Assignment;
import app.torlatix.models.ClassType;
import app.torlatix.models.CourseClass;
import app.torlatix.models.Event;
import app.torlatix.models.Exam;
import app.torlatix.models.Holiday;
import app.torlatix.models.HolidayType;
import app.torlatix.models.RepeatType;
import app.torlatix.models.Semester;
import app.torlatix.models.Subject;
import app.torlatix.models.SubjectColor;
import app.torlatix.models.Task2;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The agenda's item actions inside MainActivity: a weekly class or a one-off event deleted from
 * its row's menu leaves the day and the store, with the snackbar's undo bringing it back, and
 * "Cancel all of these classes" does the same as the delete (it deletes the class), while "Cancel
 * this class" takes off only that day's occurrence (undone by its snackbar); a
 * holiday's card restores the day's classes, and its undo cancels them again (whichever of the
 * classes and holidays lists arrives last, a class stays off a holiday), and its other button
 * opens the holidays list in the settings; the day's exam,
 * assignment and task show under their headers, and deleted from their menus there they come back
 * with the undo too. The semester card's date picker gives the day picked in it, in any time zone,
 * a later end picked on the last day's card moves the end, and its Semesters button opens their list;
 * the announcements shown are recorded together; a day with nothing on it says so.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AgendaActionsTest {

	/** AndroidViewModelFactory keeps the first Application it was given; each test here has its own. */
	@Before
	public void forgetEarlierApplication() throws Exception {
		Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@Test
	public void deletedClassOrEventLeavesTheDayAndUndoBringsItBack() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		CourseClass weekly = saveClass("Algebra " + UUID.randomUUID(), RepeatType.EVERY_WEEK);
		CourseClass once = saveClass("Workshop " + UUID.randomUUID(), RepeatType.ONCE);
		MainActivity main = launch();
		View root = main.getWindow().getDecorView();
		assertTrue(WorkLists.shows(root, weekly.title));
		assertTrue(WorkLists.shows(root, once.title));
		// classes with no location offer no link to open
		assertNull(PlannerSession.findText(root, main.getString(R.string.action_openUrl)));

		WorkLists.choose(WorkLists.row(root, weekly.title), main.getString(R.string.action_deleteClass));
		assertTrue(WorkLists.gone(root, weekly.title));
		assertNull(WorkLists.stored("classes", weekly.uuid));
		WorkLists.undo(root, main.getString(R.string.snackbar_classDeleted));
		assertTrue(WorkLists.shows(root, weekly.title));
		assertNotNull(WorkLists.stored("classes", weekly.uuid));

		// a class that does not repeat is told of as an event
		WorkLists.choose(WorkLists.row(root, once.title), main.getString(R.string.action_deleteClass));
		assertTrue(WorkLists.gone(root, once.title));
		assertNull(WorkLists.stored("classes", once.uuid));
		WorkLists.undo(root, main.getString(R.string.snackbar_eventDeleted));
		assertTrue(WorkLists.shows(root, once.title));
	}

	@Test
	public void cancelAllDeletesTheClass() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		CourseClass weekly = saveClass("Geometry " + UUID.randomUUID(), RepeatType.EVERY_WEEK);
		MainActivity main = launch();
		View root = main.getWindow().getDecorView();
		assertTrue(WorkLists.shows(root, weekly.title));

		WorkLists.choose(WorkLists.row(root, weekly.title), main.getString(R.string.action_cancelAllClasses));
		assertTrue(WorkLists.gone(root, weekly.title));
		assertNull(WorkLists.stored("classes", weekly.uuid));
	}

	/** "Cancel this class" takes only today's occurrence off (next week's stays), and the undo brings it back. */
	@Test
	public void cancelThisClassLeavesOnlyTodayAndUndoBringsItBack() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		CourseClass weekly = saveClass("Statics " + UUID.randomUUID(), RepeatType.EVERY_WEEK);
		String today = LocalDate.now() + "_" + weekly.uuid;
		MainActivity main = launch();
		View root = main.getWindow().getDecorView();
		assertTrue(WorkLists.shows(root, weekly.title));

		WorkLists.choose(WorkLists.row(root, weekly.title), main.getString(R.string.action_cancelThisClass));
		assertTrue(WorkLists.gone(root, weekly.title));
		assertEquals(Collections.singletonList(today), WorkLists.stored("classes", weekly.uuid).get("cancelledSchedules"));
		App.instance.getSelectedDateData().setValue(LocalDate.now().plusWeeks(1));
		assertTrue(WorkLists.shows(root, weekly.title));
		App.instance.getSelectedDateData().setValue(LocalDate.now());
		assertTrue(WorkLists.gone(root, weekly.title));

		WorkLists.undo(root, main.getString(R.string.snackbar_eventCanceled));
		assertTrue(WorkLists.shows(root, weekly.title));
		assertEquals(Collections.emptyList(), WorkLists.stored("classes", weekly.uuid).get("cancelledSchedules"));
		main.finish();
	}

	@Test
	public void holidayCardRestoresTheDaysClassesAndUndoCancelsThem() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		CourseClass weekly = saveClass("Geometry " + UUID.randomUUID(), RepeatType.EVERY_WEEK);
		Holiday holiday = SaveUtils.saveHoliday(new Holiday(UUID.randomUUID().toString(), "Open day " + UUID.randomUUID(),
				HolidayType.ONCE, LocalDate.now(), 1, new ArrayList<>(), LocalDateTime.now()), null);
		MainActivity main = launch();
		View root = main.getWindow().getDecorView();
		assertTrue(WorkLists.shows(root, holiday.title));
		settle();
		assertNull(PlannerSession.findText(root, weekly.title));

		PlannerSession.findText(root, main.getString(R.string.action_restoreEvents)).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(new Holiday(WorkLists.stored(holidays(), holiday.uuid), holiday.uuid).excludedDates.contains(LocalDate.now()));
		assertTrue(WorkLists.shows(root, weekly.title));

		WorkLists.undo(root, main.getString(R.string.snackbar_eventsRestored));
		assertFalse(new Holiday(WorkLists.stored(holidays(), holiday.uuid), holiday.uuid).excludedDates.contains(LocalDate.now()));
		assertTrue(WorkLists.gone(root, weekly.title));
		settle();
		assertNull(PlannerSession.findText(root, weekly.title));

		// its other button opens the settings on the holidays list
		PlannerSession.findText(root, main.getString(R.string.word_holidays)).performClick();
		PreferencesActivity settings = Robolectric.buildActivity(PreferencesActivity.class,
				org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
		assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.content) instanceof HolidaysFragment);
		// the other tests here keep their classes of today
		holidays().document(holiday.uuid).delete();
		main.finish();
	}

	/**
	 * The timetable generates the events off the main thread on each change of the classes or the
	 * holidays: whichever of the two arrives last, the result leaves out the holiday and keeps the
	 * class's other weeks.
	 */
	@Test
	public void classesOnAHolidayStayOutWhicheverListArrivesLast() throws InterruptedException {
		List<CourseClass> weekly = Collections.singletonList(new CourseClass(UUID.randomUUID().toString(), "Optics", subject(),
				ClassType.LECTURE, RepeatType.EVERY_WEEK, Collections.singletonList(LocalDate.now().getDayOfWeek()),
				LocalDate.now(), LocalTime.of(9, 0), LocalTime.of(10, 0), "", null, new ArrayList<>(), LocalDateTime.now()));
		List<Holiday> holiday = Collections.singletonList(new Holiday(UUID.randomUUID().toString(), "Fair", HolidayType.ONCE,
				LocalDate.now(), 1, new ArrayList<>(), LocalDateTime.now()));
		Semester term = new Semester(null, "Term", LocalDate.now().minusDays(30), LocalDate.now().plusDays(90), true,
				LocalDateTime.now());
		for (int run = 0; run < 60; run++) {
			SubjectListLiveData classes = new SubjectListLiveData(App.instance, new MutableLiveData<>(), new MutableLiveData<>());
			ExamsState holidays = new ExamsState(App.instance, new MutableLiveData<>());
			TimetableLiveData events = new TimetableLiveData(App.instance, new MutableLiveData<>(term), classes, holidays);
			events.observeForever(value -> { });
			if (run % 2 == 0) {
				classes.setValue(weekly);
				ShadowLooper.idleMainLooper();
				holidays.updateItems(holiday);
			} else {
				holidays.updateItems(holiday);
				ShadowLooper.idleMainLooper();
				classes.setValue(weekly);
			}
			// right once the runs are done, and still right after
			int steady = 0;
			for (int i = 0; i < 100 && steady < 3; i++) {
				Thread.sleep(30);
				ShadowLooper.idleMainLooper();
				List<LocalDate> dates = new ArrayList<>();
				for (Object event : (List<?>) events.getValue()) {
					dates.add(((Event) event).date);
				}
				steady = !dates.contains(LocalDate.now()) && dates.contains(LocalDate.now().plusWeeks(1)) ? steady + 1 : 0;
			}
			assertEquals("run " + run, 3, steady);
		}
	}

	@Test
	public void dayWithNothingOnItShowsTheEmptyText() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		MainActivity main = launch();
		View root = main.getWindow().getDecorView();
		settle();
		View empty = PlannerSession.findText(root, main.getString(R.string.text_noEvents));
		assertNotNull(empty);
		assertEquals(1f, empty.getAlpha(), 0f);
		main.finish();
	}

	/** West of UTC too, confirming the semester card's picker on the day it shows keeps that day. */
	@Test
	public void semesterStartConfirmedOnItsCardStaysTheDayPicked() throws InterruptedException {
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
		try {
			assertNotNull(PlannerSession.signInWithCurrentSemester());
			Semester term = (Semester) App.instance.getPrefsStore().getValue();
			MainActivity main = launch();
			View root = main.getWindow().getDecorView();
			App.instance.getSelectedDateData().setValue(term.startDate);
			assertTrue(WorkLists.shows(root, main.getString(R.string.title_semesterStarted)));
			PlannerSession.findText(root, main.getString(R.string.action_changeDate)).performClick();
			ShadowLooper.idleMainLooper();
			datePicker(main.getSupportFragmentManager()).getDialog()
					.findViewById(com.google.android.material.R.id.confirm_button).performClick();
			ShadowLooper.idleMainLooper();
			assertEquals(term.startDate, ((Semester) App.instance.getPrefsStore().getValue()).startDate);
			main.finish();
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	/**
	 * The semester's last day shows its card: Change date opens the picker on the end date and a
	 * later day picked there becomes the end (the card leaves the day); Semesters opens their list.
	 */
	@Test
	public void semesterEndCardMovesTheEndAndOpensTheSemesters() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		Semester term = (Semester) App.instance.getPrefsStore().getValue();
		MainActivity main = launch();
		View root = main.getWindow().getDecorView();
		App.instance.getSelectedDateData().setValue(term.endDate);
		assertTrue(WorkLists.shows(root, main.getString(R.string.title_semesterEnded)));
		PlannerSession.findText(root, main.getString(R.string.action_changeDate)).performClick();
		ShadowLooper.idleMainLooper();
		MaterialDatePicker picker = datePicker(main.getSupportFragmentManager());
		assertEquals(term.endDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(), picker.getSelection());
		LocalDate later = term.endDate.plusWeeks(1);
		((DateSelector<Long>) ReflectionHelpers.callInstanceMethod(picker, "getDateSelector"))
				.select(later.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
		picker.getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(later, ((Semester) App.instance.getPrefsStore().getValue()).endDate);
		assertTrue(WorkLists.gone(root, main.getString(R.string.title_semesterEnded)));

		App.instance.getSelectedDateData().setValue(term.startDate);
		assertTrue(WorkLists.shows(root, main.getString(R.string.title_semesterStarted)));
		PlannerSession.findText(root, main.getString(R.string.word_semesters)).performClick();
		settle();
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.hostFragment) instanceof SemestersFragment);
		main.finish();
	}

	/** The announcement shown at each start is recorded as shown, next to the ones shown before. */
	@Test
	public void announcementsShownAreRecordedTogether() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		List<String> ids = new ArrayList<>();
		for (int start = 0; start < 2; start++) {
			Announcement news = new Announcement(0x7, "news-" + UUID.randomUUID(), "News " + UUID.randomUUID(), "Read on", null,
					null, null, null, null, null, null, null);
			ids.add(news.id);
			((MutableLiveData<Object>) App.instance.announcementData.getValue()).setValue(news);
			ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
					new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().visible();
			assertTrue(WorkLists.shows(main.get().getWindow().getDecorView(), news.title));
			main.pause().stop().destroy();
		}
		assertEquals("[\"" + ids.get(0) + "\",\"" + ids.get(1) + "\"]", App.instance
				.getSharedPreferences("APP_SHARED_PREFERENCES", 0).getString("__displayed_announcement_ids", null));
	}

	private static MaterialDatePicker datePicker(FragmentManager fragments) {
		for (Fragment fragment : fragments.getFragments()) {
			MaterialDatePicker found = fragment instanceof MaterialDatePicker ? (MaterialDatePicker) fragment
					: datePicker(fragment.getChildFragmentManager());
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Lets the lists behind a debounce and the screens that swap after a delay settle. */
	private static void settle() throws InterruptedException {
		for (int i = 0; i < 5; i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		}
	}

	@Test
	@Config(qualifiers = "h1400dp")
	public void assignmentExamAndTaskDeletedFromTheAgendaComeBackWithUndo() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		Subject subject = subject();
		Assignment assignment = SaveUtils.saveAssignment(new Assignment(UUID.randomUUID().toString(),
				"Essay " + UUID.randomUUID(), "", subject, LocalDate.now(), null, false, false, new ArrayList<>(),
				LocalDateTime.now()), null);
		Exam exam = SaveUtils.saveExam(new Exam(UUID.randomUUID().toString(), "Quiz " + UUID.randomUUID(), subject,
				LocalDate.now(), LocalTime.of(12, 0), LocalTime.of(13, 0), "", LocalDateTime.now()), null);
		Task2 task = SaveUtils.saveTask(new Task2(UUID.randomUUID().toString(), 1, "Read " + UUID.randomUUID(), "", "",
				false, false, LocalDate.now(), null, "", new ArrayList<>(), LocalDateTime.now()), null);
		MainActivity main = launch();
		View root = main.getWindow().getDecorView();
		String delete = main.getString(R.string.action_delete);
		assertTrue(WorkLists.shows(root, assignment.title));
		assertTrue(WorkLists.shows(root, exam.title));
		assertTrue(WorkLists.shows(root, task.title));
		// each under its own header, in the agenda's order
		List<String> order = Arrays.asList(main.getString(R.string.word_exams), exam.title,
				main.getString(R.string.word_assignments), assignment.title, main.getString(R.string.word_tasks), task.title);
		List<String> shown = new ArrayList<>();
		texts(root, shown);
		shown.retainAll(order);
		assertEquals(order, shown);

		WorkLists.choose(WorkLists.row(root, assignment.title).findViewById(R.id.btnMore), delete);
		assertTrue(WorkLists.gone(root, assignment.title));
		assertNull(WorkLists.stored("assignments", assignment.uuid));
		WorkLists.undo(root, main.getString(R.string.snackbar_assignmentDeleted));
		assertTrue(WorkLists.shows(root, assignment.title));
		assertNotNull(WorkLists.stored("assignments", assignment.uuid));

		assertTrue(WorkLists.shows(root, exam.title));
		WorkLists.row(root, exam.title).performLongClick();
		WorkLists.pick(delete);
		assertTrue(WorkLists.gone(root, exam.title));
		assertNull(WorkLists.stored("exams", exam.uuid));
		WorkLists.undo(root, main.getString(R.string.snackbar_examDeleted));
		assertTrue(WorkLists.shows(root, exam.title));
		assertNotNull(WorkLists.stored("exams", exam.uuid));

		assertTrue(WorkLists.shows(root, task.title));
		WorkLists.choose(WorkLists.row(root, task.title).findViewById(R.id.btnMore), delete);
		assertTrue(WorkLists.gone(root, task.title));
		assertNull(WorkLists.stored("tasks", task.uuid));
		WorkLists.undo(root, main.getString(R.string.snackbar_taskDeleted));
		assertTrue(WorkLists.shows(root, task.title));
		assertNotNull(WorkLists.stored("tasks", task.uuid));
	}

	private static void texts(View view, List<String> into) {
		if (view instanceof TextView && view.isShown()) {
			into.add(((TextView) view).getText().toString());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts(((ViewGroup) view).getChildAt(i), into);
		}
	}

	private static MainActivity launch() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().visible().get();
		ShadowLooper.idleMainLooper();
		return main;
	}

	/** A class of today, as the class form saves one: weekly on today's weekday, or once today. */
	private static CourseClass saveClass(String title, RepeatType repeat) {
		CourseClass saved = SaveUtils.saveClass(new CourseClass(UUID.randomUUID().toString(), title, subject(), ClassType.LECTURE,
				repeat, Collections.singletonList(LocalDate.now().getDayOfWeek()), LocalDate.now(), LocalTime.of(9, 0),
				LocalTime.of(10, 0), "", null, new ArrayList<>(), LocalDateTime.now()), null);
		ShadowLooper.idleMainLooper();
		return saved;
	}

	private static Subject subject() {
		return new Subject(UUID.randomUUID().toString(), "Maths", SubjectColor.DEFAULT, "", null, "", LocalDateTime.now());
	}

	private static CollectionReference holidays() {
		return FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
				.collection("holidays");
	}
}
