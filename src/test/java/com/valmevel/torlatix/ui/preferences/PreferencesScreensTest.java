/*
 * Drives the settings screens under Robolectric: each test builds PreferencesActivity, opens a
 * section by clicking its row in the root list, then changes values through that section's rows
 * and dialogs. Results are checked through CacheStoreKt, the rows' summaries, the activity's title
 * and its resolved theme attributes. The helpers shown, open and pick idle the main looper before
 * reading, because fragment transactions, dialog display and theme rebuilds are posted rather than
 * run at once. A @Before step resets the process-wide view-model factory so that each test's own
 * Application is used.
 */
package com.valmevel.torlatix.ui.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.valmevel.torlatix.R;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.util.Arrays;
import java.util.EnumSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.calendar.CalendarViewModel;
import app.data.CacheStoreKt;
import app.data.Feature;
import app.widget.FontOption;
import app.widget.Language;
import app.widget.Theme;
import app.torlatix.models.AttendanceMode;
import com.valmevel.torlatix.ui.gradingSystems.GradingSystemsActivity;
import ui.calendar.CalendarMode;

import static org.robolectric.Shadows.shadowOf;

/** The settings screens, opened from the root list and changed through their own rows and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesScreensTest {

	/**
	 * Idling first lets pending fragment transactions commit, so the fragment found in
	 * R.id.content is the screen now on view, including one rebuilt after a theme change.
	 */
	private static Fragment shown(PreferencesActivity activity) {
		ShadowLooper.idleMainLooper();
		return activity.getSupportFragmentManager().findFragmentById(R.id.content);
	}

	/**
	 * The current screen must be a PreferenceFragmentCompat holding the key, or the cast or the
	 * null preference ends the test; it returns whatever screen shows after the click, which
	 * callers cast to the section they expect.
	 */
	private static Fragment open(PreferencesActivity activity, String key) {
		((PreferenceFragmentCompat) shown(activity)).findPreference(key).performClick();
		return shown(activity);
	}

	/** Taps the row at position of the dialog shown last. */
	private static void pick(int position) {
		// The dialog appears through a posted step, so idling before getLatestDialog keeps an
		// earlier dialog from being the one read.
		ShadowLooper.idleMainLooper();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = ((AlertDialog) dialog).getListView();
		// With a null view, performItemClick still fires the list's item listener with that
		// position and its adapter id; the second idle lets the dialog dismiss and any rebuild it
		// starts finish.
		list.performItemClick(null, position, list.getItemIdAtPosition(position));
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Resolving through the activity's current theme, following references, shows which theme the
	 * rebuilt activity actually took.
	 */
	private static int colorPrimary(PreferencesActivity activity) {
		TypedValue value = new TypedValue();
		activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
		return value.data;
	}

	/** AndroidViewModelFactory keeps the first Application it was given; each test here has its own. */
	@Before
	public void forgetEarlierApplication() throws Exception {
		// Clearing the private static by reflection makes the next factory lookup bind to this
		// test's Application; the field name has to match the lifecycle library on the classpath.
		Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@Test
	public void themeAndFontPicksApply() {
		// The controller is kept because picks rebuild the activity, so later steps read
		// controller.get() again instead of holding the first instance.
		ActivityController<PreferencesActivity> controller = Robolectric.buildActivity(PreferencesActivity.class).setup();
		assertTrue(shown(controller.get()) instanceof PreferencesActivity.RootPreferencesFragment);
		GeneralPreferencesFragment general = (GeneralPreferencesFragment) open(controller.get(), "key_section_general");
		assertEquals(controller.get().getString(R.string.title_general), controller.get().getTitle().toString());
		general.findPreference(GeneralPreferencesFragment.KEY_GENERAL__APP_THEME).performClick();
		// Theme's ordinal is used as the row position, so the dialog's rows must follow the enum's
		// order; NEWSPAPER also brings its own font, checked just below.
		pick(Theme.NEWSPAPER.ordinal());
		// the screen is rebuilt in the picked theme, still in the general section
		PreferencesActivity activity = controller.get();
		assertEquals(Theme.NEWSPAPER, CacheStoreKt.getAppTheme(activity));
		assertEquals(FontOption.forTheme(Theme.NEWSPAPER), CacheStoreKt.getAppFont(activity));
		// Pins the primary colour the rebuilt activity resolves for the picked theme.
		assertEquals(0xFF424242, colorPrimary(activity));
		general = (GeneralPreferencesFragment) shown(activity);
		assertEquals(activity.getString(app.widget.AppUtilsKt.getThemeNameRes(Theme.NEWSPAPER)),
				general.findPreference(GeneralPreferencesFragment.KEY_GENERAL__APP_THEME).getSummary().toString());
		general.findPreference(GeneralPreferencesFragment.KEY_GENERAL__APP_FONT).performClick();
		// The font rows follow the array from getFontFamilies, so the index of DOSIS in it is the
		// row to tap.
		pick(Arrays.asList(app.core.SharedUtils.getFontFamilies()).indexOf(FontOption.DOSIS));
		activity = controller.get();
		assertEquals(FontOption.DOSIS, CacheStoreKt.getAppFont(activity));
		TypedValue font = new TypedValue();
		activity.getTheme().resolveAttribute(android.R.attr.fontFamily, font, true);
		// The picked font reaches the theme's fontFamily attribute, and the test ties DOSIS to
		// this family string.
		assertEquals("sans-serif-condensed", String.valueOf(font.string));
		// up leaves the section for the root list and its title
		activity.onSupportNavigateUp();
		assertTrue(shown(activity) instanceof PreferencesActivity.RootPreferencesFragment);
		assertEquals(activity.getString(R.string.title_preferences), activity.getTitle().toString());
	}

	@Test
	public void calendarPicksReachTheCalendar() {
		// setup() runs the activity through create, start and resume, so the root list is already
		// shown.
		PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
		CalendarPreferencesFragment calendar = (CalendarPreferencesFragment) open(activity, "key_section_calendar");
		calendar.findPreference(CalendarPreferencesFragment.KEY_CALENDAR__WEEK_START).performClick();
		// Row 1 of the week-start list is expected to read Sunday, as the summary check below
		// pins.
		pick(1);
		assertEquals("Sunday", calendar.findPreference(CalendarPreferencesFragment.KEY_CALENDAR__WEEK_START).getSummary().toString());
		calendar.findPreference(CalendarPreferencesFragment.KEY_CALENDAR__CALENDAR_MODE).performClick();
		// Row 1 of the calendar mode list is the monthly mode, as the assertion below pins.
		pick(1);
		// A fresh CalendarViewModel reads what was stored, so seeing SUNDAY in monthSelector
		// proves the pick reached the calendar, not just the row's summary.
		CalendarViewModel model = new CalendarViewModel(RuntimeEnvironment.getApplication());
		assertEquals(DayOfWeek.SUNDAY, model.monthSelector.getValue());
		assertEquals(CalendarMode.MONTHLY, CacheStoreKt.getCalendarMode(activity));
		// the semester length is picked in weeks and kept in days
		calendar.onNumberPick("_dialog__semester_duration", 17);
		// A pick of 17 weeks is stored as 17 × 7 = 119 days.
		assertEquals(119L, CacheStoreKt.getSemesterDuration(activity));
		// the class length goes through its number picker dialog
		calendar.findPreference(CalendarPreferencesFragment.KEY_DURATIONS__CLASS_DURATION).performClick();
		ShadowLooper.idleMainLooper();
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		NumberPicker minutes = picker.findViewById(R.id.numberPicker);
		// The picker's upper bound for class minutes is pinned at 360.
		assertEquals(360, minutes.getMaxValue());
		minutes.setValue(50);
		// The value is stored through the positive button; idling then lets the click's work and
		// the summary update run.
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(50L, CacheStoreKt.getClassDuration(activity));
		assertEquals("50 minutes", calendar.findPreference(CalendarPreferencesFragment.KEY_DURATIONS__CLASS_DURATION).getSummary().toString());
	}

	@Test
	public void indicatorsDialogStartsFromTheShownIndicators() {
		PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
		CalendarPreferencesFragment calendar = (CalendarPreferencesFragment) open(activity, "key_section_calendar");
		// With nothing stored yet the summary reads the "all" text, so every indicator starts
		// ticked.
		assertEquals(activity.getString(R.string.text_all),
				calendar.findPreference(CalendarPreferencesFragment.KEY_CALENDAR__CALENDAR_INDICATORS).getSummary().toString());
		// the dialog ticks the marks the calendar shows; unticking tasks leaves the others
		calendar.findPreference(CalendarPreferencesFragment.KEY_CALENDAR__CALENDAR_INDICATORS).performClick();
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Clicking the TASKS position toggles that one row, so the dialog's rows must follow
		// Feature's order.
		dialog.getListView().performItemClick(null, Feature.TASKS.ordinal(), Feature.TASKS.ordinal());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// The stored set is the four left ticked, showing that the dialog started from the
		// indicators already on view.
		assertEquals(EnumSet.of(Feature.INFO, Feature.EVENTS, Feature.EXAMS, Feature.ASSIGNMENTS),
				CacheStoreKt.getCalendarIndicators(activity));
	}

	@Test
	public void notificationRowsFollowPermissionAndPremium() {
		// Two reminders are stored before the activity is built, in the string form the events
		// screen reads back as 10 and 30.
		CacheStoreKt.getDefaultPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("key_events__notifications", "[10,30]").apply();
		ActivityController<PreferencesActivity> controller = Robolectric.buildActivity(PreferencesActivity.class).setup();
		PreferencesActivity activity = controller.get();
		NotificationsPreferencesFragment notifications = (NotificationsPreferencesFragment) open(activity, "key_section_notifications");
		// Robolectric grants no runtime permission until told to, so the permission row shows and
		// the events row is disabled.
		assertTrue(notifications.findPreference(NotificationsPreferencesFragment.KEY_NOTIFICATION_PERMISSION).isVisible());
		assertFalse(notifications.findPreference(NotificationsPreferencesFragment.KEY_EVENTS).isEnabled());
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
		// Pausing and resuming makes the screen check the permission again, and the rows update
		// without a new activity.
		controller.pause().resume();
		assertFalse(notifications.findPreference(NotificationsPreferencesFragment.KEY_NOTIFICATION_PERMISSION).isVisible());
		assertTrue(notifications.findPreference(NotificationsPreferencesFragment.KEY_EVENTS).isEnabled());

		EventsNotificationsFragment events = (EventsNotificationsFragment) open(activity, NotificationsPreferencesFragment.KEY_EVENTS);
		PreferenceGroup reminders = events.findPreference(EventsNotificationsFragment.KEY_EVENTS__NOTIFICATIONS);
		// One row per stored reminder: 10 and 30 give two.
		assertEquals(2, reminders.getPreferenceCount());
		// a reminder is deleted while another is left; the last one stays
		events.onDeleteNotification(10L);
		ShadowLooper.idleMainLooper();
		// Only 30 remains, both in storage and as a row.
		assertEquals(Arrays.asList(30L), CacheStoreKt.getEventNotifications(activity));
		assertEquals(1, reminders.getPreferenceCount());
		events.onDeleteNotification(30L);
		// Deleting the only reminder left is refused, so 30 stays stored.
		assertEquals(Arrays.asList(30L), CacheStoreKt.getEventNotifications(activity));
		// without premium, adding a reminder offers premium instead
		events.findPreference(EventsNotificationsFragment.KEY_EVENTS__ADD_NOTIFICATION).performClick();
		ShadowLooper.idleMainLooper();
		// The premium offer is a dialog fragment on the events screen's child manager under this
		// tag.
		assertNotNull(events.getChildFragmentManager().findFragmentByTag("_dialog__premium_feature"));
	}

	@Test
	public void otherRowsOpenTheirScreens() {
		// Permission is granted first so that the notification rows opened later are enabled.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
		PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
		GeneralPreferencesFragment general = (GeneralPreferencesFragment) open(activity, "key_section_general");
		general.findPreference(GeneralPreferencesFragment.KEY_GENERAL__ATTENDANCE_MODE).performClick();
		// Attendance modes are listed in enum order; Subject_Grouping's summary is the by-subject
		// title.
		pick(AttendanceMode.Subject_Grouping.ordinal());
		assertEquals(activity.getString(R.string.title_attendanceBySubject),
				general.findPreference(GeneralPreferencesFragment.KEY_GENERAL__ATTENDANCE_MODE).getSummary().toString());
		general.findPreference(GeneralPreferencesFragment.KEY_GENERAL__GRADING_SYSTEM).performClick();
		// The grading system row starts its own activity rather than opening a screen in this one.
		assertEquals(GradingSystemsActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		general.findPreference(GeneralPreferencesFragment.KEY_GENERAL__APP_LANGUAGE).performClick();
		ShadowLooper.idleMainLooper();
		// The language picker is a dialog fragment on the general screen's child manager.
		assertNotNull(general.getChildFragmentManager().findFragmentByTag("LanguagePickerDialog"));
		// the row after the system language's sets the app's locale; the first goes back to the system's
		pick(1);
		// Row 0 is the system language, so row 1 sets the first Language value's tag as the app's
		// locale.
		assertEquals(Language.values()[0].tag, AppCompatDelegate.getApplicationLocales().toLanguageTags());
		general.findPreference(GeneralPreferencesFragment.KEY_GENERAL__APP_LANGUAGE).performClick();
		pick(0);
		assertTrue(AppCompatDelegate.getApplicationLocales().isEmpty());
		activity.onSupportNavigateUp();
		open(activity, "key_section_notifications");
		// open is called on the notifications screen; each sub-screen is then left with one up.
		assertTrue(open(activity, NotificationsPreferencesFragment.KEY_EXAMS) instanceof ExamsNotificationsFragment);
		activity.onSupportNavigateUp();
		assertTrue(open(activity, NotificationsPreferencesFragment.KEY_ASSIGNMENTS) instanceof AssignmentsNotificationsFragment);
		activity.onSupportNavigateUp();
		assertTrue(open(activity, NotificationsPreferencesFragment.KEY_DAY_SUMMARY) instanceof DaySummaryNotificationsFragment);
		activity.onSupportNavigateUp();
		// Two ups: one leaves the day summary screen, the next leaves notifications for the root
		// list.
		activity.onSupportNavigateUp();
		assertTrue(open(activity, "key_section_holidays") instanceof com.valmevel.torlatix.ui.holidays.HolidaysFragment);
		activity.onSupportNavigateUp();
		TranslatorsFragment translators = (TranslatorsFragment) open(activity, "key_section_translators");
		translators.findPreference(TranslatorsFragment.KEY_HELP_TRANSLATE).performClick();
		// The help-translate row sends a view intent out of the app.
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
		activity.onSupportNavigateUp();
		OpenSourceFragment openSource = (OpenSourceFragment) open(activity, "key_section_open_source");
		// a library row's chip opens the library's page
		RecyclerView rows = openSource.getListView();
		// Measuring and laying out at a fixed size makes RecyclerView bind and attach row views,
		// which the loop needs to find a chip.
		rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		rows.layout(0, 0, 1080, 4000);
		View chip = null;
		// The loop stops at the first row whose chip group has a child; rows without that id, or
		// with an empty group, yield null.
		for (int i = 0; chip == null && i < rows.getChildCount(); i++) {
			ViewGroup chips = rows.getChildAt(i).findViewById(R.id.chipGroup);
			chip = chips == null || chips.getChildCount() == 0 ? null : chips.getChildAt(0);
		}
		chip.performClick();
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		// The data string doubles as the failure message, so a wrong link shows up in the report.
		assertTrue(page.getDataString(), page.getDataString().startsWith("https://"));
	}
}
