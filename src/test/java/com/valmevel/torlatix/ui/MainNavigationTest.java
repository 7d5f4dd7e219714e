/*
 * Robolectric tests that drive MainActivity through its bottom drawer, main FAB, toolbar and
 * bottom-bar menus, back button and navigation rail, and check which fragment, title or started
 * Intent results. Each test first signs in through PlannerSession (most with a current semester),
 * then starts the activity with launch(). launch() starts it as the launcher does and idles the
 * main looper. clickRow() opens the drawer and taps a row. It then advances the clock 300 ms, so a
 * later assertion sees the screen the click switched to. Tests share app-wide data, so titles get
 * a UUID suffix to keep text lookups from matching rows left by other tests.
 */
package com.valmevel.torlatix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.navigationrail.NavigationRailView;
import com.google.firebase.auth.FirebaseAuth;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.assignments.AddAssignmentActivity;
import com.valmevel.torlatix.ui.calendar.AddClassActivity;
import com.valmevel.torlatix.ui.auth.LoginActivity;
import com.valmevel.torlatix.ui.exams.AddExamActivity;
import com.valmevel.torlatix.ui.grades.AddGradeActivity;
import com.valmevel.torlatix.ui.instructors.more.AddInstructorActivity;
import com.valmevel.torlatix.ui.preferences.GeneralPreferencesFragment;
import com.valmevel.torlatix.ui.preferences.PreferencesActivity;
import com.valmevel.torlatix.ui.purchase.PurchaseActivity;
import com.valmevel.torlatix.ui.semesters.more.AddSemesterActivity;
import com.valmevel.torlatix.ui.subjects.more.AddSubjectActivity;
import com.valmevel.torlatix.ui.tasks.AddTaskActivity;
import com.valmevel.torlatix.ui.views.MaterialRow;
import com.valmevel.torlatix.ui.views.TimetableGridLayout;

import app.assignments.AssignmentsFragment;
import app.backend.Backend;
import app.common.Extensions;
import app.data.SaveUtils;
import app.calendar.CalendarFragment;
import app.exam.ui.ExamsFragment;
import app.grades.GradesFragment;
import app.instructors.InstructorsFragment;
import app.planner.cards.AgendaFragment;
import app.tasks.bind.TasksFragment;
import app.torlatix.models.ClassType;
import app.torlatix.models.CourseClass;
import app.torlatix.models.RepeatType;
import app.torlatix.models.Semester;
import app.torlatix.models.Subject;
import app.torlatix.models.SubjectColor;
import app.util.AppUtils;
import attendance.AttendanceFragment;
import ui.semesters.SemestersFragment;
import ui.subjects.SubjectsFragment;
import ui.calendar.CalendarPager;
import ui.timetable.TimetableFragment;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Navigation inside MainActivity: the bottom drawer's rows and header, the main FAB on the list
 * screens and its semester check, the toolbar's view toggles and search, the timetable's slot tap
 * and week swipes, back from a list screen and the screen kept across a recreate, and a wide
 * window's navigation rail (its Timetable and Menu items).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainNavigationTest {

	/**
	 * The lifecycle library keeps the first Application in a static factory, which a real process
	 * never outlives; each test here has its own App, so the factory starts anew.
	 */
	@Before
	public void newViewModelFactory() {
		ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
	}

	@Test
	public void drawerRowsShowTheirScreens() {
		// The session helper returns null when sign-in fails; asserting here stops the test before
		// it launches the activity without a user.
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		MainActivity main = launch().get();
		// Each row holds the drawer item id, the fragment expected in hostFragment and the
		// expected toolbar title. Timetable and Agenda add a fourth element: the child fragment
		// CalendarFragment must show. Calendar, Timetable and Agenda all share CalendarFragment as
		// host and differ only in title and child.
		Object[][] rows = {
				{R.id.itemAssignments, AssignmentsFragment.class, R.string.word_assignments},
				{R.id.itemExams, ExamsFragment.class, R.string.word_exams},
				{R.id.itemTasks, TasksFragment.class, R.string.word_tasks},
				{R.id.itemSemesters, SemestersFragment.class, R.string.word_semesters},
				{R.id.itemSubjects, SubjectsFragment.class, R.string.word_subjects},
				{R.id.itemInstructors, InstructorsFragment.class, R.string.word_instructors},
				{R.id.itemGrades, GradesFragment.class, R.string.word_grades},
				{R.id.itemCalendar, CalendarFragment.class, R.string.text_today},
				{R.id.itemTimetable, CalendarFragment.class, R.string.text_thisWeek, TimetableFragment.class},
				{R.id.itemAgenda, CalendarFragment.class, R.string.text_today, AgendaFragment.class},
				{R.id.itemAttendance, AttendanceFragment.class, R.string.word_attendance}};
		for (Object[] row : rows) {
			// Each row is tapped from whatever screen the previous row left. So every switch is
			// also checked from a different starting screen.
			clickRow(main, (Integer) row[0]);
			Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.hostFragment);
			assertEquals(row[1], shown.getClass());
			assertEquals(main.getString((Integer) row[2]), String.valueOf(main.getSupportActionBar().getTitle()));
			// findFragmentByTag returning null means the drawer's DialogFragment has been removed,
			// not merely hidden.
			assertNull("the drawer closes", main.getSupportFragmentManager().findFragmentByTag("AppBottomDrawer"));
			// Only the Timetable and Agenda rows have four elements. The Calendar row's child view
			// is not checked.
			if (row.length > 3) {
				assertEquals(row[3], main.calendarFragment.getChildFragmentManager().getFragments().get(0).getClass());
			}
		}
	}

	@Test
	public void fabOnListScreensOpensTheirAddScreens() {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		MainActivity main = launch().get();
		// Each list screen paired with the add activity its FAB must start. Every screen here
		// needs a current semester, which the sign-in provides.
		Object[][] screens = {
				{R.id.itemAssignments, AddAssignmentActivity.class},
				{R.id.itemExams, AddExamActivity.class},
				{R.id.itemTasks, AddTaskActivity.class},
				{R.id.itemSemesters, AddSemesterActivity.class},
				{R.id.itemSubjects, AddSubjectActivity.class},
				{R.id.itemInstructors, AddInstructorActivity.class},
				{R.id.itemGrades, AddGradeActivity.class}};
		for (Object[] screen : screens) {
			clickRow(main, (Integer) screen[0]);
			// Clears intents recorded earlier, so getNextStartedActivity returns only what this
			// FAB tap started.
			shadowOf(main).clearNextStartedActivities();
			main.findViewById(R.id.floatingActionButton).performClick();
			// The click's effects are posted to the main looper; idling runs them before the
			// intent is read.
			ShadowLooper.idleMainLooper();
			Intent started = shadowOf(main).getNextStartedActivity();
			assertNotNull(((Class<?>) screen[1]).getSimpleName(), started);
			assertEquals(((Class<?>) screen[1]).getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void fabChecksTheCurrentSemesterFirst() {
		FirebaseAuth.getInstance().m();
		// An anonymous sign-in without PlannerSession's semester helper. The FAB on Tasks then
		// shows AddSemesterDialog instead of starting an activity.
		FirebaseAuth.getInstance().signInAnonymously();
		ShadowLooper.idleMainLooper();
		MainActivity main = launch().get();
		clickRow(main, R.id.itemTasks);
		shadowOf(main).clearNextStartedActivities();
		main.findViewById(R.id.floatingActionButton).performClick();
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(main).getNextStartedActivity());
		assertTrue(main.getSupportFragmentManager().findFragmentByTag("AddSemesterDialog") instanceof DialogFragment);

		// with semesters but none current, one is picked; an ended current semester is confirmed first
		Extensions.insert(new Semester(null, "Past", LocalDate.now().minusDays(200), LocalDate.now().minusDays(100), false,
				LocalDateTime.now()));
		// Visiting Semesters and coming back shows Tasks again after the insert, before the FAB is
		// tapped.
		clickRow(main, R.id.itemSemesters);
		clickRow(main, R.id.itemTasks);
		main.findViewById(R.id.floatingActionButton).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(main.getSupportFragmentManager().findFragmentByTag("SemesterPickerDialog") instanceof DialogFragment);
		// Runs from 90 days ago to 3 days ago, so it is over at the moment of the tap.
		Extensions.insert(new Semester(null, "Ended", LocalDate.now().minusDays(90), LocalDate.now().minusDays(3), true,
				LocalDateTime.now()));
		// Lets the insert reach the screen's observers before the FAB is tapped.
		ShadowLooper.idleMainLooper();
		main.findViewById(R.id.floatingActionButton).performClick();
		ShadowLooper.idleMainLooper();
		// No intent was started since the clear before the first tap. So null here shows the
		// ended-semester case also starts nothing yet.
		assertNull(shadowOf(main).getNextStartedActivity());
		// Searches the latest dialog's whole decor view for the semester-ended title string.
		assertNotNull(PlannerSession.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
				main.getString(R.string.title_semesterEnded)));

		// a screen whose add needs no semester opens its add screen all the same
		clickRow(main, R.id.itemSemesters);
		main.findViewById(R.id.floatingActionButton).performClick();
		ShadowLooper.idleMainLooper();
		// The ended semester is still saved here, yet the Semesters FAB starts AddSemesterActivity
		// directly.
		assertEquals(AddSemesterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void drawerOtherRowsStartTheirActivities() {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		MainActivity main = launch().get();
		// clickRowForIntent fails with the row's resource name if the row starts nothing.
		assertEquals(PurchaseActivity.class.getName(), clickRowForIntent(main, R.id.itemGoPremium).getComponent().getClassName());
		assertEquals(PreferencesActivity.class.getName(), clickRowForIntent(main, R.id.itemPreferences).getComponent().getClassName());

		Intent translate = clickRowForIntent(main, R.id.itemHelpTranslate);
		assertEquals(Intent.ACTION_VIEW, translate.getAction());
		assertEquals("https", translate.getData().getScheme());
		Intent web = clickRowForIntent(main, R.id.itemWebApp);
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("https", web.getData().getScheme());
		Intent review = clickRowForIntent(main, R.id.itemWriteReview);
		// The review row targets the store's market scheme for this app's own package name.
		assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), review.getData());

		Intent chooser = clickRowForIntent(main, R.id.itemTellFriend);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual share intent in EXTRA_INTENT, so the plain-text
		// ACTION_SEND is read from there.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(main.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Google Play: https://"));

		Intent feedback = clickRowForIntent(main, R.id.itemSendFeedback);
		assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
		assertEquals("mailto", feedback.getData().getScheme());
		// Exactly one recipient address is set.
		assertEquals(1, feedback.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
		assertEquals(main.getString(R.string.title_appFeedback), feedback.getStringExtra(Intent.EXTRA_SUBJECT));

		// the header of an anonymous user leads to the sign-in
		assertEquals(LoginActivity.class.getName(), clickRowForIntent(main, R.id.userInfo).getComponent().getClassName());
	}

	@Test
	public void premiumRowFollowsThePurchase() {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		MainActivity main = launch().get();
		// Tapping the drawer's pattern view leaves the drawer open, so its rows can be read below.
		clickRow(main, R.id.imgPattern);
		Dialog bottomDrawer = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AppBottomDrawer")).getDialog();
		// only the side drawer draws the icon pattern; the bottom drawer shows no empty strip for it
		assertEquals(View.GONE, bottomDrawer.findViewById(R.id.imgPattern).getVisibility());
		// The same row view is kept and re-read after the purchase. It must update in place while
		// the drawer stays open.
		View drawer = bottomDrawer.findViewById(R.id.itemGoPremium);
		assertNotNull(PlannerSession.findText(drawer, main.getString(R.string.hint_goPremium)));
		// Test code only: the record the backend keeps for a paid lifetime purchase of this user.
		Map<String, Object> purchase = new HashMap<>();
		purchase.put("userId", FirebaseAuth.getInstance().getCurrentUser().getUid());
		purchase.put("isVoided", false);
		purchase.put("productType", "iap");
		purchase.put("expiryDate", null);
		purchase.put("productId", "app_lifetime");
		// document() with no path creates a new document with a generated id. set() writes the
		// fields given.
		Backend.firestore().collection("purchases").document().set(purchase);
		// Idling lets the write's result reach the drawer before its texts are read.
		ShadowLooper.idleMainLooper();
		assertNotNull(PlannerSession.findText(drawer, main.getString(R.string.title_premiumMember)));
		assertNotNull(PlannerSession.findText(drawer, main.getString(R.string.text_premiumForever)));
	}

	@Test
	public void toolbarActionsChangeTheScreen() {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		String kept = addSubject("Algebra ");
		String other = addSubject("Botany ");
		// Outside a Turkish locale, Java lower-cases the dotted capital İ to i plus a combining
		// dot, two chars from one. A match index found in the lower-cased title can thus run past
		// the original's length.
		String dotted = addSubject("İstanbul ");
		MainActivity main = launch().get();
		Toolbar toolbar = main.findViewById(R.id.toolbar);
		MenuItem calendarToggle = toolbar.getMenu().findItem(R.id.action_toggleCalendarView);
		// The toggle's title names the view it switches to, so a successful toggle changes it.
		CharSequence before = calendarToggle.getTitle();
		assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_toggleCalendarView, 0));
		// the menu is rebuilt on the next frame; a further toggle is taken 500 ms later
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// contentEquals compares the menu's CharSequence title with the old one as text.
		assertFalse(before.toString().contentEquals(toolbar.getMenu().findItem(R.id.action_toggleCalendarView).getTitle()));

		Toolbar bottomBar = main.findViewById(R.id.bottomAppBar);
		// The bottom bar's view-type toggle switches CalendarFragment's child from the agenda to
		// the timetable. Its title then offers the other view, Agenda.
		assertTrue(bottomBar.getMenu().performIdentifierAction(R.id.action_toggleViewType, 0));
		ShadowLooper.idleMainLooper();
		assertTrue(main.calendarFragment.getChildFragmentManager().getFragments().get(0) instanceof TimetableFragment);
		assertEquals(main.getString(R.string.word_agenda), String.valueOf(bottomBar.getMenu().findItem(R.id.action_toggleViewType).getTitle()));

		clickRow(main, R.id.itemSubjects);
		View root = main.getWindow().getDecorView();
		// Before searching, both subjects are listed, so the later absence of other is caused by
		// the query.
		assertNotNull(PlannerSession.findText(root, other));
		MenuItem search = toolbar.getMenu().findItem(R.id.action_search);
		search.expandActionView();
		((SearchView) search.getActionView()).setQuery(kept, true);
		ShadowLooper.idleMainLooper();
		// The query is the full unique title of kept, which does not occur in other's title.
		assertNotNull(PlannerSession.findText(root, kept));
		assertNull(PlannerSession.findText(root, other));
		// a title whose lower case is longer than itself is matched and coloured in place
		((SearchView) search.getActionView()).setQuery(dotted, true);
		ShadowLooper.idleMainLooper();
		assertNotNull(PlannerSession.findText(root, dotted));
	}

	@Test
	public void backFromListScreenReturnsToTheAgenda() {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		MainActivity main = launch().get();
		Toolbar bottomBar = main.findViewById(R.id.bottomAppBar);
		// Starts from the timetable, so the first back can be checked to restore the calendar view
		// that was showing, not the agenda.
		assertTrue(bottomBar.getMenu().performIdentifierAction(R.id.action_toggleViewType, 0));
		ShadowLooper.idleMainLooper();
		clickRow(main, R.id.itemExams);
		main.getOnBackPressedDispatcher().onBackPressed();
		// The switch back runs on the same 300 ms delay as a drawer switch.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.hostFragment) instanceof CalendarFragment);
		assertTrue(main.calendarFragment.getChildFragmentManager().getFragments().get(0) instanceof TimetableFragment);
		// A second back from the timetable goes to the agenda instead of leaving.
		main.getOnBackPressedDispatcher().onBackPressed();
		ShadowLooper.idleMainLooper();
		assertTrue(main.calendarFragment.getChildFragmentManager().getFragments().get(0) instanceof AgendaFragment);
		assertFalse(main.isFinishing());
		// Only a back pressed on the agenda finishes the activity.
		main.getOnBackPressedDispatcher().onBackPressed();
		ShadowLooper.idleMainLooper();
		assertTrue(main.isFinishing());
	}

	@Test
	public void screenIsKeptAcrossRecreate() {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		ActivityController<MainActivity> controller = launch();
		clickRow(controller.get(), R.id.itemSubjects);
		controller.recreate();
		MainActivity main = controller.get();
		// Captured before idling, so the check below proves no delayed switch replaced the
		// restored fragment.
		Fragment restored = main.getSupportFragmentManager().findFragmentById(R.id.hostFragment);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.hostFragment);
		assertTrue(shown instanceof SubjectsFragment);
		// the restored screen is kept, not replaced by a new one
		assertSame(restored, shown);
		// The activity's subjectsFragment field must point at the restored instance, not a new
		// one.
		assertSame(shown, main.subjectsFragment);
		assertEquals(main.getString(R.string.word_subjects), String.valueOf(main.getSupportActionBar().getTitle()));
	}

	/**
	 * The timetable: a tap on an empty slot opens the class form on that day and hour of the shown
	 * week; a swipe to the next weeks titles them and shows a two-weekly class only on its weeks,
	 * and the toolbar's today action comes back to this week.
	 */
	@Test
	public void timetableSlotTapAndWeekSwipes() throws InterruptedException {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		String title = "Lab " + UUID.randomUUID();
		// A lab repeating every two weeks on today's weekday, starting today, 9:00 to 11:30. It
		// shows in this week and the week after next, but not next week.
		SaveUtils.saveClass(new CourseClass(UUID.randomUUID().toString(), title, new Subject(UUID.randomUUID().toString(), "Physics",
				SubjectColor.DEFAULT, "", null, "", LocalDateTime.now()), ClassType.LAB, RepeatType.EVERY_TWO_WEEKS,
				Collections.singletonList(LocalDate.now().getDayOfWeek()), LocalDate.now(), LocalTime.of(9, 0),
				LocalTime.of(11, 30), "", null, new ArrayList<>(), LocalDateTime.now()), null);
		MainActivity main = launch().get();
		Toolbar bottomBar = main.findViewById(R.id.bottomAppBar);
		assertTrue(bottomBar.getMenu().performIdentifierAction(R.id.action_toggleViewType, 0));
		// The view change animates and loads on other threads; settle() waits long enough in real
		// and looper time.
		settle();
		TimetableFragment timetable = (TimetableFragment) main.calendarFragment.getChildFragmentManager().getFragments().get(0);
		TimetableGridLayout grid = timetable.binding.getGrid();
		CalendarPager weeks = main.calendarFragment.binding.calendarView.weeklyView;
		// The Monday that starts this week; the tapped dates are reckoned from it.
		LocalDate monday = AppUtils.startOfWeek(LocalDate.now(), DayOfWeek.MONDAY);
		// Weeks past next are titled as a day-month range: the Monday two weeks on to the Sunday
		// six days after it.
		String[] titles = {main.getString(R.string.text_thisWeek), main.getString(R.string.text_nextWeek),
				AppUtils.formatDayMonth(monday.plusWeeks(2)) + " - " + AppUtils.formatDayMonth(monday.plusWeeks(2).plusDays(6))};
		for (int week = 0; week < 3; week++) {
			assertEquals(titles[week], String.valueOf(main.getSupportActionBar().getTitle()));
			// For weeks 0, 1 and 2 this expects the class shown, hidden, shown: week != 1 gives
			// true, false, true.
			assertEquals(week != 1, PlannerSession.findText(grid, title) != null);
			// the third day's column, at 14:xx
			float column = (grid.getWidth() - grid.legendWidth) / 7f;
			float x = grid.legendWidth + column * 2.5f;
			// Hour rows start at midnight, so 14.5 rows down is the middle of the 14:00 row. The
			// form must open at 14:00 on Monday plus two days.
			float y = grid.rowHeight * 14.5f;
			long now = SystemClock.uptimeMillis();
			shadowOf(main).clearNextStartedActivities();
			// A down and an up at the same point 50 ms apart form a tap, not a scroll.
			grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
			grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
			ShadowLooper.idleMainLooper();
			Intent add = shadowOf(main).getNextStartedActivity();
			assertEquals(AddClassActivity.class.getName(), add.getComponent().getClassName());
			// The form's date follows the shown week: this week's Wednesday, then one and two
			// weeks later.
			assertEquals(monday.plusWeeks(week).plusDays(2), add.getSerializableExtra("_arg__date"));
			assertEquals(LocalTime.of(14, 0), add.getSerializableExtra("_arg__time"));
			// Pages forward one week with animation. settle() lets the page and the title update
			// before the next round.
			weeks.setCurrentItem(weeks.getCurrentItem() + 1, true);
			settle();
		}
		Toolbar toolbar = main.findViewById(R.id.toolbar);
		// After three swipes the shown week is not this week, so the today action is offered.
		assertTrue(toolbar.getMenu().findItem(R.id.action_toToday).isVisible());
		assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_toToday, 0));
		settle();
		assertEquals(titles[0], String.valueOf(main.getSupportActionBar().getTitle()));
		// Back on this week, the lab shows again.
		assertNotNull(PlannerSession.findText(grid, title));
	}

	/**
	 * A medium-wide window shows the navigation rail; its Timetable shows the timetable and its Menu
	 * the drawer. The rail's icon pattern goes when the setting is switched off.
	 */
	@Test
	@Config(qualifiers = "w800dp-h600dp-land")
	public void wideWindowRailShowsTimetableAndMenu() {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		ActivityController<MainActivity> controller = launch();
		MainActivity main = controller.get();
		ImageView pattern = main.findViewById(R.id.imgPattern);
		// With the default setting, the rail's icon pattern has a drawable.
		assertNotNull(pattern.getDrawable());
		// A separate PreferencesActivity changes the stored setting while MainActivity stays
		// alive.
		PreferencesActivity settings = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
		((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.content))
				.findPreference("key_section_general").performClick();
		// The general section's fragment replaces the content; the lookup below finds the new
		// fragment at R.id.content.
		ShadowLooper.idleMainLooper();
		((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.content))
				.findPreference(GeneralPreferencesFragment.KEY_GENERAL__SHOW_ICON_PATTERN).performClick();
		// Pausing and resuming makes MainActivity apply the changed setting. The same ImageView
		// then loses its drawable.
		controller.pause().resume();
		assertNull(pattern.getDrawable());
		View rail = main.findViewById(R.id.navigationRailView);
		// isShown is true only if the rail and all its parents are visible in the attached window.
		assertTrue(rail.isShown());
		rail.findViewById(R.id.action_timetable).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.hostFragment) instanceof CalendarFragment);
		assertTrue(main.calendarFragment.getChildFragmentManager().getFragments().get(0) instanceof TimetableFragment);
		rail.findViewById(R.id.action_menu).performClick();
		ShadowLooper.idleMainLooper();
		assertNotNull(main.getSupportFragmentManager().findFragmentByTag("AppBottomDrawer"));
		// Opening the menu from the rail keeps Timetable as the selected item.
		assertEquals(R.id.action_timetable, ((NavigationRailView) rail).getSelectedItemId());
	}

	private static void settle() throws InterruptedException {
		// Eight rounds of 150 ms real sleep and 300 ms of looper time. The sleep lets background
		// threads progress; the idle runs main-looper work due within that time.
		for (int i = 0; i < 8; i++) {
			Thread.sleep(150);
			ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		}
	}

	/** Saves a subject through its add screen; returns its unique title. */
	private static String addSubject(String prefix) {
		// The UUID suffix keeps the title unique across tests sharing app data, so text lookups
		// find only this subject.
		String name = prefix + UUID.randomUUID();
		AddSubjectActivity add = Robolectric.buildActivity(AddSubjectActivity.class,
				new Intent(App.instance, AddSubjectActivity.class)).setup().get();
		((MaterialRow) add.findViewById(R.id.rowName)).setText(name);
		// The primary button saves the form; idling lets the save's posted work finish before the
		// name is returned.
		add.findViewById(R.id.btnPrimary).performClick();
		ShadowLooper.idleMainLooper();
		return name;
	}

	private static ActivityController<MainActivity> launch() {
		// setup() runs create, start and resume. visible() attaches the window, so views get laid
		// out and have sizes, as the timetable's tap coordinates need.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().visible();
		ShadowLooper.idleMainLooper();
		return controller;
	}

	/** Opens the bottom drawer from the bottom bar's navigation button and taps the row id. */
	private static void clickRow(MainActivity main, int id) {
		ViewGroup bar = main.findViewById(R.id.bottomAppBar);
		// The drawer opens from the bottom bar's navigation button, found here as the bar's
		// ImageButton child. Every ImageButton child is clicked.
		for (int i = 0; i < bar.getChildCount(); i++) {
			if (bar.getChildAt(i) instanceof ImageButton) {
				bar.getChildAt(i).performClick();
			}
		}
		ShadowLooper.idleMainLooper();
		// The drawer is a DialogFragment tagged AppBottomDrawer; its rows live in the fragment's
		// Dialog, not the activity's views.
		Dialog drawer = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AppBottomDrawer")).getDialog();
		drawer.findViewById(id).performClick();
		// the screen changes 300 ms after the click while another screen shows
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	private static Intent clickRowForIntent(MainActivity main, int id) {
		// Started intents are read from the application's shadow, clearing it first so only this
		// row's start is returned.
		shadowOf(App.instance).clearNextStartedActivities();
		clickRow(main, id);
		Intent started = shadowOf(App.instance).getNextStartedActivity();
		// The failure message is the id's resource entry name, so a failing row is named in the
		// report.
		assertNotNull(main.getResources().getResourceEntryName(id), started);
		return started;
	}
}
