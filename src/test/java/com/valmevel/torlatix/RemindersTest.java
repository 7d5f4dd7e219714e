/*
 * Saves classes, exams and assignments through the app's save helpers and keeps the matching app
 * LiveData observed, so the records reach the cache and the scheduler. await then polls until the
 * expected alarm shows up in the shadow AlarmManager. Alarms are found by their type and uuid
 * extras and, where it matters, their exact trigger time. fire delivers one alarm and returns the
 * notification it posted, and action picks a notification action by its label. signIn runs before
 * each test to set up the session and a fresh subject.
 */
package com.valmevel.torlatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.lifecycle.LiveData;

import app.data.CacheStoreKt;
import app.data.SaveUtils;
import app.torlatix.models.Assignment;
import app.torlatix.models.ClassType;
import app.torlatix.models.CourseClass;
import app.torlatix.models.Event;
import app.torlatix.models.Exam;
import app.torlatix.models.RepeatType;
import app.torlatix.models.Subject;
import app.torlatix.models.SubjectColor;
import app.util.AppUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * The reminders of classes, exams and assignments: a saved record gets its alarms from the app's
 * scheduler once the app has cached it, the alarm posts its notification, the notification's
 * actions change the record, and a reboot sets the alarms again.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
	/**
	 * Every record is dated tomorrow so its reminders stay in the future whatever hour the tests
	 * run.
	 */
	private static final LocalDate TOMORROW = LocalDate.now().plusDays(1);

	private App app;
	/**
	 * Recreated in signIn before each test with a random title, so the texts built from it belong
	 * to that test alone.
	 */
	private Subject subject;

	@Before
	public void signIn() {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		app = App.instance;
		shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		subject = new Subject(UUID.randomUUID().toString(), "Physics " + UUID.randomUUID(), SubjectColor.DEFAULT, "", null, "",
				LocalDateTime.now());
	}

	@Test
	public void labReminderIsScheduledBeforeItsOccurrenceAndPosted() {
		String title = "Optics " + UUID.randomUUID();
		// RepeatType.ONCE with tomorrow's date gives a single occurrence from 10:00 to 11:30.
		CourseClass lab = saveLab(title, "Room 12");
		// The alarm is keyed by the event's uuid, not the class's, so the event must be awaited
		// first.
		Event event = await(() -> eventOf(lab));
		ShadowAlarmManager.ScheduledAlarm alarm = await(() -> alarmFor(102, event.uuid));
		// the default class reminder is 10 minutes ahead
		assertEquals(millis(TOMORROW.atTime(9, 50)), alarm.getTriggerAtMs());

		Notification posted = fire(alarm);
		assertEquals(app.getString(R.string.title_upcomingLab), posted.extras.getString(Notification.EXTRA_TITLE));
		// The expected text is built from the same string resource and time formatter, so it holds
		// in any locale.
		assertEquals(app.getString(R.string.text_upcomingLab, title, util.AppUtils.formatTime(LocalTime.of(10, 0), FormatStyle.SHORT)),
				posted.extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void examRemindersFollowTheOffsetsAndPostTheExam() {
		// The offsets are minutes before the start, so [30,60] should give alarms at 09:30 and
		// 09:00 for a 10:00 exam.
		CacheStoreKt.getDefaultPreferences(app).edit().putString("key_exams__notifications", "[30,60]").commit();
		Exam exam = new Exam(UUID.randomUUID().toString(), "", subject, TOMORROW, LocalTime.of(10, 0), LocalTime.of(12, 0), "Hall B",
				LocalDateTime.now());
		SaveUtils.saveExam(exam, null);
		((LiveData) app.exams.getValue()).observeForever(value -> { });
		// Both alarms carry the exam's uuid, so they are told apart only by their exact trigger
		// times.
		ShadowAlarmManager.ScheduledAlarm halfHour = await(() -> alarmAt(101, exam.uuid, TOMORROW.atTime(9, 30)));
		assertNotNull(alarmAt(101, exam.uuid, TOMORROW.atTime(9, 0)));

		Notification posted = fire(halfHour);
		// a blank title reads as "upcoming exam"
		assertEquals(app.getString(R.string.title_upcomingExam), posted.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(app.getString(R.string.text_upcomingExam, subject.title, util.AppUtils.formatTime(LocalTime.of(10, 0), FormatStyle.SHORT)),
				posted.extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void assignmentReminderAndDueDateNoticeArePosted() {
		CacheStoreKt.getDefaultPreferences(app).edit().putBoolean("key_assignments__notify_on_due_date", true).commit();
		String title = "Essay " + UUID.randomUUID();
		Assignment assignment = saveAssignment(title, TOMORROW.atTime(8, 15));
		// The reminder alarm fires at the assignment's own reminder time, tomorrow at 08:15.
		ShadowAlarmManager.ScheduledAlarm reminder = await(() -> alarmAt(104, assignment.uuid, TOMORROW.atTime(8, 15)));
		// the due-date notice comes at the assignments' reminder time, 09:00 unless changed
		ShadowAlarmManager.ScheduledAlarm due = alarmAt(103, assignment.uuid, TOMORROW.plusDays(2).atTime(9, 0));
		assertNotNull(due);

		Notification posted = fire(reminder);
		assertEquals(title, posted.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(app.getString(R.string.text_assignmentReminder, subject.title), posted.extras.getString(Notification.EXTRA_TEXT));
		// The reminder offers two actions and the due-date notice offers one.
		assertEquals(2, posted.actions.length);
		posted = fire(due);
		assertEquals(app.getString(R.string.text_upcomingAssignment, subject.title), posted.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(1, posted.actions.length);
	}

	@Test
	public void notificationActionsChangeTheirRecords() throws Exception {
		Assignment assignment = saveAssignment("Lab report " + UUID.randomUUID(), TOMORROW.atTime(8, 15));
		Notification posted = fire(await(() -> alarmAt(104, assignment.uuid, TOMORROW.atTime(8, 15))));
		NotificationManager manager = app.getSystemService(NotificationManager.class);
		// The count is taken before the snooze so that removing this one notification shows as one
		// fewer.
		int shown = shadowOf(manager).getAllNotifications().size();
		// remind me in an hour: the reminder moves and its alarm is set again, the notification goes
		LocalDateTime inAnHour = LocalDateTime.now().plusHours(1);
		action(posted, R.string.action_remindMeInHour).send();
		ShadowLooper.idleMainLooper();
		assertEquals(shown - 1, shadowOf(manager).getAllNotifications().size());
		// The predicate waits for the stored copy whose reminder has moved, because the change
		// reaches the LiveData only after background work.
		Assignment snoozed = await(() -> stored(assignment.uuid, a -> !a.reminder.isBefore(inAnHour)));
		assertTrue(snoozed.reminder.isBefore(inAnHour.plusMinutes(1)));
		// The comparison drops the new reminder's nanos, so the alarm must sit on that whole
		// second.
		assertNotNull(await(() -> alarmAt(104, assignment.uuid, snoozed.reminder.withNano(0))));
		// mark as completed
		action(posted, R.string.action_markAsCompleted).send();
		// The PendingIntent is still sent from the notification fetched before the snooze removed
		// it.
		assertNotNull(await(() -> stored(assignment.uuid, a -> a.isCompleted)));

		// a class with a web address: open it, or cancel this occurrence of the class
		CourseClass lab = saveLab("Online lab " + UUID.randomUUID(), "https://example.org/lab");
		Event event = await(() -> eventOf(lab));
		posted = fire(await(() -> alarmFor(102, event.uuid)));
		action(posted, R.string.action_openUrl).send();
		ShadowLooper.idleMainLooper();
		// The open action starts an ACTION_VIEW activity on the class's location, read from the
		// shadow's started activities.
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://example.org/lab", opened.getDataString());
		// Cancelling removes the occurrence from the cached events and records its uuid in the
		// cached class's cancelledEventUuids.
		action(posted, R.string.action_cancelEvent).send();
		ShadowLooper.idleMainLooper();
		assertNull(eventOf(lab));
		boolean excluded = false;
		for (CourseClass cached : CacheStoreKt.getCacheClasses(app)) {
			excluded |= lab.uuid.equals(cached.uuid) && cached.cancelledEventUuids.contains(event.uuid);
		}
		assertTrue(excluded);
		// and once the app has the class again, the cancelled occurrence has no reminder
		await(() -> alarmFor(102, event.uuid) == null ? Boolean.TRUE : null);
	}

	@Test
	public void bootSetsTheRemindersAgainOnce() {
		Exam exam = new Exam(UUID.randomUUID().toString(), "Finals", subject, TOMORROW, LocalTime.of(10, 0), LocalTime.of(12, 0), "",
				LocalDateTime.now());
		SaveUtils.saveExam(exam, null);
		((LiveData) app.exams.getValue()).observeForever(value -> { });
		// The exam's alarm must exist before the restart, or its later absence would prove
		// nothing.
		await(() -> alarmFor(101, exam.uuid));
		// a restart drops every alarm
		AlarmManager alarms = app.getSystemService(AlarmManager.class);
		// Cancelling every scheduled operation empties the shadow alarm list, as a reboot would.
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
			alarms.cancel(alarm.operation);
		}
		// USER_PRESENT must not reschedule, so the exam still has no alarm after it.
		new BootReceiver().onReceive(app, new Intent("android.intent.action.USER_PRESENT"));
		ShadowLooper.idleMainLooper();
		assertNull(alarmFor(101, exam.uuid));

		// Two boot intents in a row must still leave one alarm per reminder, so repeated boots do
		// not stack alarms.
		new BootReceiver().onReceive(app, new Intent("android.intent.action.QUICKBOOT_POWERON"));
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		ShadowLooper.idleMainLooper();
		assertEquals(1, count(101, exam.uuid));
		assertEquals(1, count(105, null));
	}

	/**
	 * Saves a one-off lab tomorrow from 10:00 to 11:30 at location, and observes app.getEvents so
	 * its occurrence reaches the cache that eventOf reads.
	 */
	private CourseClass saveLab(String title, String location) {
		CourseClass lab = new CourseClass(UUID.randomUUID().toString(), title, subject, ClassType.LAB, RepeatType.ONCE,
				Collections.emptyList(), TOMORROW, LocalTime.of(10, 0), LocalTime.of(11, 30), location, null, new ArrayList<>(),
				LocalDateTime.now());
		AppUtils.saveLesson(lab, null);
		app.getEvents().observeForever(value -> { });
		return lab;
	}

	/**
	 * Saves an assignment due two days after TOMORROW with the given reminder, and observes
	 * app.assignments so stored can find it.
	 */
	private Assignment saveAssignment(String title, LocalDateTime reminder) {
		Assignment assignment = AppUtils.saveTask(new Assignment(UUID.randomUUID().toString(), title, "", subject,
				TOMORROW.plusDays(2), reminder, false, false, new ArrayList<>(), LocalDateTime.now()), null);
		((LiveData) app.assignments.getValue()).observeForever(value -> { });
		return assignment;
	}

	/**
	 * Returns the first cached event whose self is the class, or null; the cache is read afresh on
	 * each call, so it can be polled inside await.
	 */
	private Event eventOf(CourseClass courseClass) {
		for (Event event : CacheStoreKt.getCacheEvents(app)) {
			if (courseClass.uuid.equals(event.self.uuid)) {
				return event;
			}
		}
		return null;
	}

	/**
	 * Returns the observed assignment with uuid that passes test, or null, which makes await keep
	 * polling until the change lands.
	 */
	private Assignment stored(String uuid, java.util.function.Predicate<Assignment> test) {
		for (Object value : (List) ((LiveData) app.assignments.getValue()).getValue()) {
			Assignment assignment = (Assignment) value;
			if (uuid.equals(assignment.uuid) && test.test(assignment)) {
				return assignment;
			}
		}
		return null;
	}

	/**
	 * Filters scheduled alarms by the type and uuid extras of their saved intent; a null uuid
	 * matches every alarm of that type.
	 */
	private List<ShadowAlarmManager.ScheduledAlarm> alarms(int type, String uuid) {
		List<ShadowAlarmManager.ScheduledAlarm> found = new ArrayList<>();
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
			Intent intent = shadowOf(alarm.operation).getSavedIntent();
			if (intent.getIntExtra("__arg_notification_type", -1) == type
					&& (uuid == null || uuid.equals(intent.getStringExtra("__arg_uuid")))) {
				found.add(alarm);
			}
		}
		return found;
	}

	private ShadowAlarmManager.ScheduledAlarm alarmFor(int type, String uuid) {
		List<ShadowAlarmManager.ScheduledAlarm> found = alarms(type, uuid);
		return found.isEmpty() ? null : found.get(0);
	}

	/**
	 * Matches an exact trigger in epoch millis, so an alarm off by even one millisecond is not
	 * found.
	 */
	private ShadowAlarmManager.ScheduledAlarm alarmAt(int type, String uuid, LocalDateTime time) {
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms(type, uuid)) {
			if (alarm.getTriggerAtMs() == millis(time)) {
				return alarm;
			}
		}
		return null;
	}

	private int count(int type, String uuid) {
		return alarms(type, uuid).size();
	}

	/** Fires the alarm (which the system drops as it delivers it) and returns the notification it posted. */
	private Notification fire(ShadowAlarmManager.ScheduledAlarm alarm) {
		// Cancelling first keeps later lookups from finding an alarm that has already gone off.
		app.getSystemService(AlarmManager.class).cancel(alarm.operation);
		try {
			alarm.operation.send();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		ShadowLooper.idleMainLooper();
		// The notification is fetched by the alarm-id extra of the alarm's intent, so it does not
		// depend on posting order.
		int id = shadowOf(alarm.operation).getSavedIntent().getIntExtra("__arg_alarm_id", -1);
		Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
		assertNotNull(posted);
		return posted;
	}

	/**
	 * Finds the action by its localized label; if none matches, the test fails and names the
	 * missing action.
	 */
	private android.app.PendingIntent action(Notification notification, int title) {
		for (Notification.Action action : notification.actions) {
			if (app.getString(title).contentEquals(action.title)) {
				return action.actionIntent;
			}
		}
		throw new AssertionError("no action " + app.getString(title));
	}

	private static long millis(LocalDateTime time) {
		return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	/**
	 * Lets the app run, its background work and the reminders it sets half a second after the
	 * records change included, until value gives something.
	 */
	private static <T> T await(Supplier<T> value) {
		// Each of up to 100 rounds advances the looper 600 ms, which is past the half-second delay
		// before reminders are set. A 100 ms real sleep lets background threads finish, so giving
		// up takes about 10 s of wall time.
		for (int i = 0; i < 100; i++) {
			ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
			T found = value.get();
			if (found != null) {
				return found;
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("the app never got there");
	}
}
