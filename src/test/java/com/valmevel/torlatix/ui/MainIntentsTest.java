/*
 * Starts MainActivity with the intents that the launcher, notifications and widget send, and
 * checks which screen, dialog or started activity results. launch builds and records each
 * activity, and deliver passes a later intent to one that is already running. @Before clears the
 * view-model factory's stored Application and the welcome flag, and @After destroys what is left.
 * The semester and poll tests build a fresh anonymous user with newUser and check what the app
 * stored.
 */
package com.valmevel.torlatix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.core.ResourcePath;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.assignments.AddAssignmentActivity;
import com.valmevel.torlatix.ui.calendar.AddClassActivity;
import com.valmevel.torlatix.ui.exams.AddExamActivity;
import com.valmevel.torlatix.ui.purchase.PurchaseActivity;
import com.valmevel.torlatix.ui.tasks.AddTaskActivity;
import com.valmevel.torlatix.ui.views.CalendarView;

import app.assignments.AssignmentsFragment;
import app.calendar.CalendarFragment;
import app.common.Extensions;
import app.exam.ui.ExamsFragment;
import app.instructors.InstructorsFragment;
import app.planner.cards.AgendaFragment;
import app.semester.form.AddSemesterDialogFragment;
import app.tasks.bind.TasksFragment;
import app.torlatix.models.Poll;
import app.torlatix.models.PollAnswer;
import app.torlatix.models.Semester;
import ui.calendar.CalendarDayView;
import ui.calendar.CalendarMode;
import ui.calendar.CalendarPager;
import ui.calendar.MonthGridView;
import ui.calendar.WeekGridView;
import ui.semesters.SemestersFragment;
import ui.subjects.SubjectsFragment;
import ui.timetable.TimetableFragment;
import utils.AppUtils;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.xmlpull.v1.XmlPullParser;

/**
 * What starts MainActivity with an intent: the launcher shortcuts and the other shortcut actions,
 * the notification's selected date and the widget's add and premium buttons; the add flow's
 * semester prompts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainIntentsTest {
	/**
	 * Namespace of the android: attributes read from shortcuts.xml.
	 */
	private static final String ANDROID = "http://schemas.android.com/apk/res/android";

	/**
	 * Every controller a test launched; tests destroy some of them themselves, so teardown skips
	 * those.
	 */
	private final List<ActivityController<MainActivity>> launched = new ArrayList<>();

	@Before
	public void welcomeSeen() {
		// AndroidViewModelFactory keeps the first Application it was given; each test here has its own.
		ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
		// commit() writes synchronously, so the flag is stored before any activity in the test
		// starts.
		App.instance.getSharedPreferences("APP_CORE_PREFERENCES", 0).edit().putBoolean("__needs_welcome", false).commit();
	}

	@After
	public void destroyLaunched() {
		for (ActivityController<MainActivity> controller : launched) {
			// Only activities still alive are torn down; the semester and poll tests destroy
			// earlier ones as they go.
			if (!controller.get().isDestroyed()) {
				controller.pause().stop().destroy();
			}
		}
	}

	@Test
	public void shortcutsOpenTheirScreensAndAddScreens() throws Exception {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		// Expected add screen for each shortcut, keyed by the data string, which carries the
		// action name.
		Map<String, Class<?>> adds = new HashMap<>();
		adds.put("com.valmevel.torlatix.NEW_EVENT", AddClassActivity.class);
		adds.put("com.valmevel.torlatix.NEW_EXAM", AddExamActivity.class);
		adds.put("com.valmevel.torlatix.NEW_TASK", AddTaskActivity.class);
		adds.put("com.valmevel.torlatix.NEW_ASSIGNMENT", AddAssignmentActivity.class);
		List<Intent> shortcuts = shortcutIntents();
		// Equal counts, together with the map lookup below, mean each shortcut in the XML has
		// exactly one expected screen; an unknown data string would make adds.get return null and
		// fail the test.
		assertEquals(adds.size(), shortcuts.size());
		for (Intent shortcut : shortcuts) {
			// The launcher starts a shortcut in a new task: a fresh MainActivity.
			String action = shortcut.getDataString();
			ActivityController<MainActivity> controller = launch(shortcut);
			// Null here means the shortcut started nothing; the assert names the failing action.
			Intent started = shadowOf(controller.get()).getNextStartedActivity();
			assertNotNull(action, started);
			assertEquals(adds.get(action).getName(), started.getComponent().getClassName());
			// Each shortcut's activity is destroyed before the next, matching the one-at-a-time
			// rule of launch.
			controller.pause().stop().destroy();
		}

		// The other actions reach the running MainActivity (single top) as a new intent.
		MainActivity main = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).get();
		// Each row holds the action suffix, the fragment expected in hostFragment, and the
		// calendar's first child fragment, or null where none is checked.
		Object[][] screens = {
				{"ASSIGNMENTS", AssignmentsFragment.class, null},
				{"SUBJECTS", SubjectsFragment.class, null},
				{"TASKS", TasksFragment.class, null},
				{"INSTRUCTORS", InstructorsFragment.class, null},
				{"EXAMS", ExamsFragment.class, null},
				{"SEMESTERS", SemestersFragment.class, null},
				{"TIMETABLE", CalendarFragment.class, TimetableFragment.class},
				{"AGENDA", CalendarFragment.class, AgendaFragment.class}};
		for (Object[] screen : screens) {
			deliver(main, link("com.valmevel.torlatix." + screen[0]));
			Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.hostFragment);
			assertEquals((String) screen[0], screen[1], shown.getClass());
			if (screen[2] != null) {
				// TIMETABLE and AGENDA both show CalendarFragment; only its first child fragment
				// tells them apart.
				assertEquals(screen[2], main.calendarFragment.getChildFragmentManager().getFragments().get(0).getClass());
			}
		}
		// The widget's premium button sends GO_PREMIUM.
		shadowOf(main).clearNextStartedActivities();
		deliver(main, link("com.valmevel.torlatix.GO_PREMIUM"));
		Intent premium = shadowOf(main).getNextStartedActivity();
		assertNotNull(premium);
		assertEquals(PurchaseActivity.class.getName(), premium.getComponent().getClassName());
	}

	@Test
	public void notificationDateAndWidgetAddItem() {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		ActivityController<MainActivity> controller = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		MainActivity main = controller.get();
		// Opens a screen other than the calendar first, so the notification intent has to switch
		// screens.
		deliver(main, link("com.valmevel.torlatix.EXAMS"));

		// A notification opens the agenda on its day, as NotificationReceiver builds the intent: a
		// day of the shown week, two days from today.
		LocalDate today = LocalDate.now();
		LocalDate weekStart = app.util.AppHelpers.startOfWeekFor(today, main);
		// Keeps the chosen day inside the shown week. For example, with a Monday week start and
		// today a Tuesday, today-2 is Sunday, before the start, so Thursday is used. With today a
		// Friday, Wednesday is used.
		LocalDate day = today.minusDays(2).isBefore(weekStart) ? today.plusDays(2) : today.minusDays(2);
		// The flags value and the selected date extra mirror the notification's intent; the date
		// travels as a Serializable LocalDate.
		deliver(main, new Intent(App.instance, MainActivity.class).setFlags(872415232).putExtra("_arg__selected_date", day));
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.hostFragment) instanceof CalendarFragment);
		assertTrue(main.calendarFragment.getChildFragmentManager().getFragments().get(0) instanceof AgendaFragment);
		// The date reaches both the view model and the action bar title, formatted as day and
		// month.
		assertEquals(day, main.getViewModel().getSelectedDate().getValue());
		assertEquals(AppUtils.formatDayMonth(day), main.getSupportActionBar().getTitle().toString());
		// The calendar marks the day selected.
		CalendarView calendar = main.calendarFragment.binding.calendarView;
		// Reads whichever pager the calendar's current mode shows, then its current page's day
		// cells.
		CalendarPager shown = calendar.getCalendarMode() == CalendarMode.WEEKLY ? calendar.weeklyView : calendar.monthlyView;
		GridLayout page = (GridLayout) shown.pagerAdapter.getPages().get(shown.getCurrentItem());
		List<CalendarDayView> cells = page instanceof WeekGridView ? ((WeekGridView) page).dayViews : ((MonthGridView) page).dayViews;
		CalendarDayView selected = null;
		// Keeps the last selected cell; if none is selected, selected stays null and the next
		// assert throws.
		for (CalendarDayView cell : cells) {
			if (cell.isSelected()) {
				selected = cell;
			}
		}
		assertEquals(day, selected.date);

		// With a link as well, only the link is handled: the task editor opens, the FAB menu stays shut.
		shadowOf(main).clearNextStartedActivities();
		// The intent carries both a NEW_TASK link and the add-item extra.
		deliver(main, link("com.valmevel.torlatix.NEW_TASK").putExtra("_arg__add_item", true));
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(AddTaskActivity.class.getName(), started.getComponent().getClassName());
		// The editor receives the selected day, not today, under the __arg_date extra.
		assertEquals(day, started.getSerializableExtra("__arg_date"));
		assertEquals(View.INVISIBLE, main.mainFabsBinding.container.getVisibility());

		// The widget's add button opens the FAB menu.
		deliver(main, new Intent(App.instance, MainActivity.class).putExtra("_arg__add_item", true));
		assertEquals(View.VISIBLE, main.mainFabsBinding.container.getVisibility());
	}

	@Test
	public void addWithoutUsableSemesterAsksAndThenContinues() {
		// Semesters exist, none current: the picker; picking one makes it current and the add goes on.
		newUser();
		String title = "Spring " + UUID.randomUUID();
		// The semester's dates span today, 10 days back to 80 ahead; it is inserted with false
		// where the ended and last-day semesters below pass true.
		assertNotNull(Extensions.insert(new Semester(null, title, LocalDate.now().minusDays(10), LocalDate.now().plusDays(80),
				false, LocalDateTime.now())));
		ActivityController<MainActivity> controller = launch(link("com.valmevel.torlatix.NEW_TASK"));
		MainActivity main = controller.get();
		// Nothing starts yet: the add waits on the SemesterPickerDialog.
		assertNull(shadowOf(main).getNextStartedActivity());
		DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("SemesterPickerDialog");
		ListView rows = ((AlertDialog) picker.getDialog()).getListView();
		View row = PlannerSession.findText(rows, title);
		// Climbs from the title's text view to the row that is a direct child of the list, which
		// is the view that gets clicked.
		while (row.getParent() != rows) {
			row = (View) row.getParent();
		}
		row.performClick();
		// 600 ms of looper time lets the choice be saved and the delayed add go on.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		// getPrefsStore's value is the semester that was just picked.
		assertEquals(title, ((Semester) App.instance.getPrefsStore().getValue()).title);
		assertNull(main.getSupportFragmentManager().findFragmentByTag("SemesterPickerDialog"));
		assertEquals(AddTaskActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// No semesters at all: the add-semester dialog; adding one goes on with the add.
		controller.pause().stop().destroy();
		newUser();
		controller = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		main = controller.get();
		// This time the add arrives as a new intent to a running MainActivity, not as the launch
		// intent.
		deliver(main, link("com.valmevel.torlatix.NEW_EXAM"));
		AddSemesterDialogFragment addDialog = (AddSemesterDialogFragment) main.getSupportFragmentManager().findFragmentByTag("AddSemesterDialog");
		String added = "Autumn " + UUID.randomUUID();
		addDialog.binding.titleInput.setText(added);
		((AlertDialog) addDialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		// The typed title is now the current semester, and the exam editor opens.
		assertEquals(added, ((Semester) App.instance.getPrefsStore().getValue()).title);
		assertEquals(AddExamActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// The current semester has ended: continue goes on with the add, the neutral button shows the semesters.
		controller.pause().stop().destroy();
		newUser();
		// Ended three days ago, so the add is held behind the warning dialog.
		assertNotNull(Extensions.insert(new Semester(null, "Ended " + UUID.randomUUID(), LocalDate.now().minusDays(100),
				LocalDate.now().minusDays(3), true, LocalDateTime.now())));
		// Lets the inserted semester reach the observed data before MainActivity starts.
		ShadowLooper.idleMainLooper();
		main = launch(link("com.valmevel.torlatix.NEW_ASSIGNMENT")).get();
		assertNull(shadowOf(main).getNextStartedActivity());
		AlertDialog ended = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(ended.isShowing());
		ended.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals(AddAssignmentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Sends the same add again to bring the warning back, this time for the neutral button.
		deliver(main, link("com.valmevel.torlatix.NEW_ASSIGNMENT"));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		// The neutral button starts no activity; it switches hostFragment to SemestersFragment.
		assertNull(shadowOf(main).getNextStartedActivity());
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.hostFragment) instanceof SemestersFragment);

		// A semester that ends today still runs: the add goes straight on.
		launched.get(launched.size() - 1).pause().stop().destroy();
		newUser();
		// The end date equals today, and the add still goes straight on, so the end date counts as
		// a day of the semester.
		assertNotNull(Extensions.insert(new Semester(null, "Last day " + UUID.randomUUID(), LocalDate.now().minusDays(100),
				LocalDate.now(), true, LocalDateTime.now())));
		ShadowLooper.idleMainLooper();
		main = launch(link("com.valmevel.torlatix.NEW_ASSIGNMENT")).get();
		assertEquals(AddAssignmentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pollFromTheMenuIsAnsweredAndNotOfferedAgain() {
		PlannerSession.signInWithCurrentSemester();
		String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
		// Stores 10 under __run_times before launch; the poll item is still hidden until the
		// remote values arrive.
		App.instance.getSharedPreferences("APP_CORE_PREFERENCES", 0).edit().putInt("__run_times", 10).commit();
		MainActivity main = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).get();
		Toolbar bottomBar = main.findViewById(R.id.bottomAppBar);
		assertFalse(bottomBar.getMenu().findItem(R.id.action_poll).isVisible());

		// Remote config turns the poll on and offers one, as FeatureFlagRefresher posts them.
		Poll poll = new Poll("poll-" + UUID.randomUUID(), "Which view?", "Tell us", new ArrayList<>(Arrays.asList(
				new PollAnswer("agenda", "The agenda"), new PollAnswer("timetable", "The timetable"))), false);
		((MutableLiveData<Object>) App.instance.eventState.getValue()).setValue(Boolean.TRUE);
		((MutableLiveData<Object>) App.instance.cacheState.getValue()).setValue(poll);
		ShadowLooper.idleMainLooper();
		assertTrue(bottomBar.getMenu().findItem(R.id.action_poll).isVisible());
		// performIdentifierAction returns true only when the item's action was handled.
		assertTrue(bottomBar.getMenu().performIdentifierAction(R.id.action_poll, 0));
		ShadowLooper.idleMainLooper();

		DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PollDialog");
		// The answer's label text is not itself clickable, so the walk climbs to the clickable
		// view around it.
		View answer = PlannerSession.findText(dialog.getDialog().getWindow().getDecorView(), "The timetable");
		while (!answer.isClickable()) {
			answer = (View) answer.getParent();
		}
		answer.performClick();
		ShadowLooper.idleMainLooper();
		// One tap on an answer both sends it and closes the dialog.
		assertNull(main.getSupportFragmentManager().findFragmentByTag("PollDialog"));
		// Reads back the Firestore document at polls/<poll id>/answers/<uid>; the stored value is
		// the answer's id, "timetable", not its label.
		Map<String, Object> stored = FirebaseFirestore.getInstance().i.read(
				ResourcePath.fromString("polls/" + poll.id + "/answers/" + uid));
		assertEquals("timetable", stored.get("answer"));
		assertEquals(main.getString(R.string.toast_participationThanks), ShadowToast.getTextOfLatestToast());

		// A second poll is answered in free text: "Other…", typed, Send.
		Poll free = new Poll("poll-" + UUID.randomUUID(), "What next?", "Tell us", new ArrayList<>(Arrays.asList(
				new PollAnswer("agenda", "The agenda"))), true);
		((MutableLiveData<Object>) App.instance.cacheState.getValue()).setValue(free);
		ShadowLooper.idleMainLooper();
		assertTrue(bottomBar.getMenu().performIdentifierAction(R.id.action_poll, 0));
		ShadowLooper.idleMainLooper();
		dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PollDialog");
		answer = PlannerSession.findText(dialog.getDialog().getWindow().getDecorView(), main.getString(R.string.word_other) + "…");
		while (!answer.isClickable()) {
			answer = (View) answer.getParent();
		}
		answer.performClick();
		ShadowLooper.idleMainLooper();
		((EditText) dialog.getDialog().findViewById(R.id.editText)).setText("Exam countdown on the widget");
		// Counting toasts first shows that Send shows exactly one new toast.
		int toasts = ShadowToast.shownToastCount();
		((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals(main.getString(R.string.toast_participationThanks), ShadowToast.getTextOfLatestToast());
		stored = FirebaseFirestore.getInstance().i.read(ResourcePath.fromString("polls/" + free.id + "/answers/" + uid));
		// The free-text answer is stored as "other", with the typed words under input.
		assertEquals("other", stored.get("answer"));
		assertEquals("Exam countdown on the widget", stored.get("input"));

		// An answered poll is not offered at the next start.
		launched.get(0).pause().stop().destroy();
		main = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).get();
		bottomBar = main.findViewById(R.id.bottomAppBar);
		// The answered poll is not offered again, although its flag and poll values are still set.
		assertFalse(bottomBar.getMenu().findItem(R.id.action_poll).isVisible());
	}

	private static void newUser() {
		FirebaseAuth.getInstance().m();
		FirebaseAuth.getInstance().signInAnonymously();
		// Idles so the sign-in completes before the observers below attach.
		ShadowLooper.idleMainLooper();
		// The user's semesters and current semester stay loaded, as the running app keeps them.
		App.instance.getThemeState().observeForever(value -> { });
		((LiveData<?>) App.instance.getPrefsStore()).observeForever(value -> { });
		((LiveData<?>) App.instance.reportState.getValue()).observeForever(value -> { });
		ShadowLooper.idleMainLooper();
	}

	/** The intents of res/xml/shortcuts.xml, as the launcher builds them. */
	private static List<Intent> shortcutIntents() throws Exception {
		List<Intent> intents = new ArrayList<>();
		XmlResourceParser xml = App.instance.getResources().getXml(R.xml.shortcuts);
		// Walks the parser events to the end; each <intent> start tag becomes one Intent carrying
		// its action, data URI and target class.
		for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
			if (event == XmlPullParser.START_TAG && "intent".equals(xml.getName())) {
				intents.add(new Intent(xml.getAttributeValue(ANDROID, "action"))
						.setData(Uri.parse(xml.getAttributeValue(ANDROID, "data")))
						.setClassName(xml.getAttributeValue(ANDROID, "targetPackage"), xml.getAttributeValue(ANDROID, "targetClass"))
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
			}
		}
		return intents;
	}

	private static Intent link(String action) {
		// The action name travels as the data URI of an explicit VIEW intent to MainActivity.
		return new Intent(Intent.ACTION_VIEW, Uri.parse(action), App.instance, MainActivity.class);
	}

	/** Launches MainActivity; each is destroyed after the test, as only one lives at a time. */
	private ActivityController<MainActivity> launch(Intent intent) {
		// setup() resumes the activity and visible() attaches its window; recording it here lets
		// destroyLaunched clean up.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup().visible();
		launched.add(controller);
		ShadowLooper.idleMainLooper();
		return controller;
	}

	/** Hands intent to the running MainActivity and waits out the 300 ms screen swap. */
	private static void deliver(MainActivity main, Intent intent) {
		// onNewIntent is called directly, as on a single-top activity that is already running.
		main.onNewIntent(intent);
		// 400 ms of looper time covers the 300 ms swap with 100 ms to spare.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
	}
}
