/*
 * Checks the alarms the app schedules for exams, class events and assignments, using Robolectric's
 * AlarmManager shadow, while the notification preference screens are changed. The @Before resets
 * the view model factory, signs in, grants POST_NOTIFICATIONS and makes a subject. Each test then
 * saves items, observes their LiveData and uses await to run the main looper until the expected
 * alarms exist. The count, alarmTimes and daySummaryAt helpers tell alarms apart by the int type
 * and uuid extras of their saved intents. The tests move between screens by clicking preferences
 * with open and going back with onSupportNavigateUp, so each open starts from the fragment shown
 * at that moment.
 */
package com.valmevel.torlatix.ui.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;

import com.google.firebase.auth.FirebaseAuth;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;

import app.backend.Backend;
import app.data.CacheStoreKt;
import app.data.SaveUtils;
import app.preferences.support.NotificationTimeDialogFragment;
import app.torlatix.models.Assignment;
import app.torlatix.models.ClassType;
import app.torlatix.models.CourseClass;
import app.torlatix.models.Event;
import app.torlatix.models.Exam;
import app.torlatix.models.RepeatType;
import app.torlatix.models.Subject;
import app.torlatix.models.SubjectColor;
import app.util.AppUtils;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The notification screens of classes, exams and assignments: their switches change which
 * reminders are set; a further reminder time is a premium feature; a picked day-summary or due-date
 * time moves those alarms.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationPreferencesTest {
	/**
	 * Computed once when the class loads; every saved date is relative to it, so the alarms fall
	 * after the current time.
	 */
	private static final LocalDate TOMORROW = LocalDate.now().plusDays(1);

	private App app;
	private Subject subject;

	/** AndroidViewModelFactory keeps the first Application it was given; each test here has its own. */
	@Before
	public void signIn() throws Exception {
		Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
		instance.setAccessible(true);
		instance.set(null, null);
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		app = App.instance;
		shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		subject = new Subject(UUID.randomUUID().toString(), "Maths", SubjectColor.DEFAULT, "", null, "", LocalDateTime.now());
	}

	@Test
	public void switchesTakeTheirKindsRemindersAwayAndBack() {
		Exam exam = saveExam();
		// Due two days after tomorrow, with its reminder tomorrow at 8:15.
		Assignment assignment = AppUtils.saveTask(new Assignment(UUID.randomUUID().toString(), "Proofs", "", subject,
				TOMORROW.plusDays(2), TOMORROW.atTime(8, 15), false, false, new ArrayList<>(), LocalDateTime.now()), null);
		((LiveData) app.assignments.getValue()).observeForever(value -> { });
		CourseClass lecture = new CourseClass(UUID.randomUUID().toString(), "Algebra", subject, ClassType.LECTURE, RepeatType.ONCE,
				Collections.emptyList(), TOMORROW, LocalTime.of(10, 0), LocalTime.of(11, 0), "", null, new ArrayList<>(), LocalDateTime.now());
		AppUtils.saveLesson(lecture, null);
		app.getEvents().observeForever(value -> { });
		// The event for the class appears later than the class itself, so eventUuid is null at
		// first; the await also waits for exactly one alarm each for the event, the exam and the
		// assignment.
		await(() -> eventUuid(lecture) != null && count(102, eventUuid(lecture)) == 1 && count(101, exam.uuid) == 1
				&& count(104, assignment.uuid) == 1);
		// Read only after the await, when the event is known to exist.
		String event = eventUuid(lecture);

		PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
		open(activity, "key_section_notifications");
		ExamsNotificationsFragment exams = (ExamsNotificationsFragment) open(activity, NotificationsPreferencesFragment.KEY_EXAMS);
		// A click toggles the switch; when it is off, only the exam's alarms go, and the event's
		// and the assignment's stay.
		exams.findPreference(ExamsNotificationsFragment.KEY_EXAMS__NOTIFY).performClick();
		await(() -> count(101, exam.uuid) == 0);
		assertEquals(1, count(102, event));
		assertEquals(1, count(104, assignment.uuid));
		exams.findPreference(ExamsNotificationsFragment.KEY_EXAMS__NOTIFY).performClick();
		await(() -> count(101, exam.uuid) == 1);
		// Goes back to the notifications list, so the next open clicks its preference there.
		activity.onSupportNavigateUp();

		EventsNotificationsFragment events = (EventsNotificationsFragment) open(activity, NotificationsPreferencesFragment.KEY_EVENTS);
		events.findPreference(EventsNotificationsFragment.KEY_EVENTS__NOTIFY).performClick();
		await(() -> count(102, event) == 0);
		assertEquals(1, count(101, exam.uuid));
		activity.onSupportNavigateUp();

		AssignmentsNotificationsFragment assignments = (AssignmentsNotificationsFragment) open(activity,
				NotificationsPreferencesFragment.KEY_ASSIGNMENTS);
		assignments.findPreference(AssignmentsNotificationsFragment.KEY_ASSIGNMENTS__NOTIFY).performClick();
		await(() -> count(104, assignment.uuid) == 0);
		// Switched back on; with the due-date switch also on, one alarm of each of the two
		// assignment types is awaited.
		assignments.findPreference(AssignmentsNotificationsFragment.KEY_ASSIGNMENTS__NOTIFY).performClick();
		// the due-date notice is off until switched on
		assignments.findPreference(AssignmentsNotificationsFragment.KEY_ASSIGNMENTS__NOTIFY_ON_DUE_DATE).performClick();
		await(() -> count(104, assignment.uuid) == 1 && count(103, assignment.uuid) == 1);
	}

	@Test
	public void anotherReminderTimeIsPremium() {
		Exam exam = saveExam();
		// Observing keeps the premium state LiveData active while the screen reads it.
		app.getPremiumState().observeForever(value -> { });
		await(() -> count(101, exam.uuid) == 1);
		PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
		open(activity, "key_section_notifications");
		ExamsNotificationsFragment exams = (ExamsNotificationsFragment) open(activity, NotificationsPreferencesFragment.KEY_EXAMS);
		// unpaid: the premium offer, no picker
		exams.findPreference(ExamsNotificationsFragment.KEY_EXAMS__ADD_NOTIFICATION).performClick();
		ShadowLooper.idleMainLooper();
		// While unpaid, the premium dialog is added and the picker is not.
		assertNotNull(exams.getChildFragmentManager().findFragmentByTag("_dialog__premium_feature"));
		assertNull(exams.getChildFragmentManager().findFragmentByTag("_dialog__notification_picker"));

		// Test code only: the record the backend keeps for a paid lifetime purchase of this user.
		Map<String, Object> purchase = new HashMap<>();
		purchase.put("userId", FirebaseAuth.getInstance().getCurrentUser().getUid());
		purchase.put("isVoided", false);
		purchase.put("productType", "iap");
		purchase.put("expiryDate", null);
		purchase.put("productId", "premium_lifetime");
		Backend.firestore().collection("purchases").document().set(purchase);
		ShadowLooper.idleMainLooper();
		// After the idle, the written purchase has turned the premium state to TRUE.
		assertEquals(Boolean.TRUE, app.getPremiumState().getValue());

		// paid: an hour ahead is picked and set as well
		exams.findPreference(ExamsNotificationsFragment.KEY_EXAMS__ADD_NOTIFICATION).performClick();
		ShadowLooper.idleMainLooper();
		NotificationTimeDialogFragment picker = (NotificationTimeDialogFragment) exams.getChildFragmentManager()
				.findFragmentByTag("_dialog__notification_picker");
		((NumberPicker) picker.binding.numberPicker).setValue(Arrays.asList(picker.reminderOffsets).indexOf(60L));
		((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> count(101, exam.uuid) == 2);
		// The stored list holds the default 30 minutes plus the picked 60, in that order.
		assertEquals(Arrays.asList(30L, 60L), CacheStoreKt.getExamNotifications(app));
		assertEquals(2, ((PreferenceGroup) exams.findPreference(ExamsNotificationsFragment.KEY_EXAMS__NOTIFICATIONS)).getPreferenceCount());
		// Times are sorted, so the first is the earlier one: the exam starts tomorrow at 10:00,
		// and 10:00 minus 60 minutes is 9:00, before the 9:30 of the 30-minute reminder.
		assertEquals(millis(TOMORROW.atTime(9, 0)), alarmTimes(exam.uuid).get(0).longValue());

		// the same time twice is refused; five times at most
		exams.onAddNotification(60L);
		assertEquals(app.getString(R.string.toast_notificationAlreadyExists), ShadowToast.getTextOfLatestToast());
		// These three bring the list to five entries: 30, 60, 5, 10 and 15.
		exams.onAddNotification(5L);
		exams.onAddNotification(10L);
		exams.onAddNotification(15L);
		ShadowLooper.idleMainLooper();
		// At five entries, the add preference shows the limit toast with that number and opens no
		// picker.
		exams.findPreference(ExamsNotificationsFragment.KEY_EXAMS__ADD_NOTIFICATION).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(app.getString(R.string.toast_notificationLimitReached, 5), ShadowToast.getTextOfLatestToast());
		assertNull(exams.getChildFragmentManager().findFragmentByTag("_dialog__notification_picker"));
		await(() -> count(101, exam.uuid) == 5);
	}

	@Test
	public void pickedTimesMoveTheDaySummaryAndDueDateAlarms() {
		// Set directly with a synchronous commit before saving, so the due-date alarm is set when
		// the assignment is saved.
		CacheStoreKt.getDefaultPreferences(app).edit().putBoolean("key_assignments__notify_on_due_date", true).commit();
		// No reminder time; due two days after tomorrow.
		Assignment assignment = AppUtils.saveTask(new Assignment(UUID.randomUUID().toString(), "Proofs", "", subject,
				TOMORROW.plusDays(2), null, false, false, new ArrayList<>(), LocalDateTime.now()), null);
		((LiveData) app.assignments.getValue()).observeForever(value -> { });
		// Waits for the defaults: the due-date alarm at 9:00 and the day summary tomorrow at 7:00.
		await(() -> alarmTimes(assignment.uuid).contains(millis(TOMORROW.plusDays(2).atTime(9, 0))) && daySummaryAt(TOMORROW.atTime(7, 0)));
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

		PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
		open(activity, "key_section_notifications");
		DaySummaryNotificationsFragment summary = (DaySummaryNotificationsFragment) open(activity, NotificationsPreferencesFragment.KEY_DAY_SUMMARY);
		// Picking 8:00 must add the 8:00 summary and drop the 7:00 one, not keep both.
		pickTime(summary.findPreference(DaySummaryNotificationsFragment.KEY_DAY_SUMMARY__NOTIFY_AT), 8, 0);
		await(() -> daySummaryAt(TOMORROW.atTime(8, 0)) && !daySummaryAt(TOMORROW.atTime(7, 0)));
		activity.onSupportNavigateUp();
		AssignmentsNotificationsFragment assignments = (AssignmentsNotificationsFragment) open(activity,
				NotificationsPreferencesFragment.KEY_ASSIGNMENTS);
		pickTime(assignments.findPreference(AssignmentsNotificationsFragment.KEY_ASSIGNMENTS__REMINDER_TIME), 17, 30);
		// 17:30 replaces 9:00: the assignment's alarms must be exactly one, at 17:30 on the due
		// date.
		await(() -> alarmTimes(assignment.uuid).equals(Collections.singletonList(millis(TOMORROW.plusDays(2).atTime(17, 30)))));
	}

	private static void pickTime(Preference preference, int hour, int minute) {
		// The click shows the time picker; the idle lets it appear so getLatestDialog finds it.
		preference.performClick();
		ShadowLooper.idleMainLooper();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(hour, minute);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	private boolean daySummaryAt(LocalDateTime time) {
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
			// Only alarms of type 100 at the exact millisecond count; the default -1, used when
			// the extra is missing, never matches.
			if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("__arg_notification_type", -1) == 100
					&& alarm.getTriggerAtMs() == millis(time)) {
				return true;
			}
		}
		return false;
	}

	private Exam saveExam() {
		// Tomorrow from 10:00 to 12:00, the base for the reminder times checked later.
		Exam exam = new Exam(UUID.randomUUID().toString(), "Calculus", subject, TOMORROW, LocalTime.of(10, 0), LocalTime.of(12, 0), "",
				LocalDateTime.now());
		SaveUtils.saveExam(exam, null);
		((LiveData) app.exams.getValue()).observeForever(value -> { });
		return exam;
	}

	private String eventUuid(CourseClass courseClass) {
		// Scans the cached events for the one made from this class; returns null until the cache
		// holds it.
		for (Event event : CacheStoreKt.getCacheEvents(app)) {
			if (courseClass.uuid.equals(event.self.uuid)) {
				return event.uuid;
			}
		}
		return null;
	}

	private static Fragment shown(PreferencesActivity activity) {
		// Idles so a pending fragment change commits before the content fragment is read.
		ShadowLooper.idleMainLooper();
		return activity.getSupportFragmentManager().findFragmentById(R.id.content);
	}

	private static Fragment open(PreferencesActivity activity, String key) {
		((PreferenceFragmentCompat) shown(activity)).findPreference(key).performClick();
		return shown(activity);
	}

	private java.util.List<Long> alarmTimes(String uuid) {
		java.util.List<Long> times = new ArrayList<>();
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
			Intent intent = shadowOf(alarm.operation).getSavedIntent();
			if (uuid.equals(intent.getStringExtra("__arg_uuid"))) {
				times.add(alarm.getTriggerAtMs());
			}
		}
		// Sorted ascending, so index 0 is the earliest alarm.
		Collections.sort(times);
		return times;
	}

	private int count(int type, String uuid) {
		int found = 0;
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
			Intent intent = shadowOf(alarm.operation).getSavedIntent();
			// An alarm counts only if both its type and its uuid match.
			if (intent.getIntExtra("__arg_notification_type", -1) == type && uuid.equals(intent.getStringExtra("__arg_uuid"))) {
				found++;
			}
		}
		return found;
	}

	private static long millis(LocalDateTime time) {
		// Converts through the system default zone, giving epoch milliseconds to compare with
		// AlarmManager trigger times.
		return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	/** Lets the app run, the reminders it sets half a second after a change included, until done holds. */
	private static void await(BooleanSupplier done) {
		// At most 100 rounds. Each round advances the main looper by 600 ms, longer than the
		// half-second delay, and sleeps 100 ms of real time. That allows up to 60 s of looper time
		// and about 10 s of real time before the test fails.
		for (int i = 0; i < 100; i++) {
			ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
			if (done.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				// An interrupt fails the test instead of being swallowed.
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("the app never got there");
	}
}
