/*
 * Runs the reminder path of a to-do task end to end under Robolectric. Tasks are saved through
 * AppUtils.saveTodo, and their alarms come either from BootReceiver or from a NotificationReceiver
 * intent built by hand. Firing a shadow alarm's PendingIntent posts through the shadow
 * NotificationManager, and sending a notification action's PendingIntent changes the stored task,
 * which is read back from app.tasks. Each test keeps that LiveData observed so the list stays
 * current, and idles the main looper after each step so queued work finishes before the next
 * assertion.
 */
package com.valmevel.torlatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.lifecycle.LiveData;

import app.torlatix.models.Task2;
import app.util.AppUtils;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * A stored task with a reminder gets an alarm when the reminders are set (after boot); the alarm
 * posts the task's notification, and its mark-completed action completes the task. A completed
 * task's notification offers only the snooze, which moves the reminder an hour on and sets it again.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {

	@Test
	public void taskReminderAlarmPostsNotificationWhoseActionCompletesTask() throws Exception {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		App app = App.instance;
		// POST_NOTIFICATIONS is granted so a missing runtime permission cannot block the
		// notifications.
		shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		String title = "Return books " + UUID.randomUUID();
		// Seconds and nanos are dropped so the reminder matches the alarm's millisecond trigger
		// exactly, and two hours ahead keeps it in the future when the alarms are set.
		LocalDateTime reminder = LocalDateTime.now().plusHours(2).withSecond(0).withNano(0);
		Task2 task = AppUtils.saveTodo(new Task2(UUID.randomUUID().toString(), 1.0, title, "", "", false, false,
				reminder.toLocalDate(), reminder, "", new ArrayList<>(), LocalDateTime.now()), null);
		LiveData tasks = (LiveData) app.tasks.getValue();
		tasks.observeForever(value -> { });
		ShadowLooper.idleMainLooper();

		// BOOT_COMPLETED makes BootReceiver set the stored reminders again, which is how this test
		// gets its alarm scheduled.
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		ShadowLooper.idleMainLooper();
		ShadowAlarmManager.ScheduledAlarm alarm = null;
		// Alarms of other types or other tasks are skipped by the type-106 and uuid checks; among
		// matches, the last one is kept.
		for (ShadowAlarmManager.ScheduledAlarm scheduled : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
			Intent intent = shadowOf(scheduled.operation).getSavedIntent();
			if (intent.getIntExtra("__arg_notification_type", -1) == 106 && task.uuid.equals(intent.getStringExtra("__arg_uuid"))) {
				alarm = scheduled;
			}
		}
		assertNotNull(alarm);
		// The expected trigger is the reminder read in the system default zone; for example, a
		// 14:00 local reminder becomes the epoch millis of 14:00 in that zone.
		assertEquals(reminder.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm.getTriggerAtMs());

		// Sending the operation delivers the alarm as the system would at its trigger time.
		alarm.operation.send();
		ShadowLooper.idleMainLooper();
		Notification posted = null;
		for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
			// Matching on the unique title picks this test's notification out of any others the
			// shared app has posted.
			posted = title.equals(notification.extras.getString(Notification.EXTRA_TITLE)) ? notification : posted;
		}
		assertNotNull(posted);
		PendingIntent markDone = null;
		for (Notification.Action action : posted.actions) {
			// The action is found by its localized label; if none matches, markDone stays null and
			// the send below fails.
			markDone = app.getString(R.string.action_markAsCompleted).contentEquals(action.title) ? action.actionIntent : markDone;
		}
		markDone.send();
		ShadowLooper.idleMainLooper();
		boolean completed = false;
		// Completion is read from the observed list after the action's work has been idled
		// through.
		for (Object stored : (List) tasks.getValue()) {
			completed |= task.uuid.equals(((Task2) stored).uuid) && ((Task2) stored).isCompleted;
		}
		assertTrue(completed);
	}

	@Test
	public void eachNotificationsActionCompletesItsOwnTask() throws Exception {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		App app = App.instance;
		shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		LiveData tasks = (LiveData) app.tasks.getValue();
		tasks.observeForever(value -> { });
		List<String> uuids = new ArrayList<>();
		// Alarm ids 7 and 8 are passed explicitly so the notifications can be fetched by those
		// ids; the receiver is called directly, without AlarmManager.
		for (int alarmId = 7; alarmId <= 8; alarmId++) {
			Task2 task = AppUtils.saveTodo(new Task2(UUID.randomUUID().toString(), 1.0, "Task " + alarmId, "", "", false, false,
					LocalDateTime.now().toLocalDate(), LocalDateTime.now().plusHours(1), "", new ArrayList<>(), LocalDateTime.now()), null);
			// Idling after each save lets the task reach the observed list before the receiver is
			// handed its uuid.
			ShadowLooper.idleMainLooper();
			new NotificationReceiver().onReceive(app, new Intent(app, NotificationReceiver.class)
					.putExtra("__arg_notification_type", 106).putExtra("__arg_uuid", task.uuid).putExtra("__arg_alarm_id", alarmId));
			uuids.add(task.uuid);
		}
		// the older notification's action completes its own task, not the one posted after it
		for (Notification.Action action : shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7).actions) {
			// Only notification 7's complete action is sent, and that notification belongs to the
			// first task saved.
			if (app.getString(R.string.action_markAsCompleted).contentEquals(action.title)) {
				action.actionIntent.send();
			}
		}
		ShadowLooper.idleMainLooper();
		for (Object stored : (List) tasks.getValue()) {
			if (uuids.contains(((Task2) stored).uuid)) {
				// For each of the two tasks, completion must equal being the first one: the first
				// is true and the second is still false.
				assertEquals(uuids.get(0).equals(((Task2) stored).uuid), ((Task2) stored).isCompleted);
			}
		}
	}

	@Test
	public void snoozeMovesTaskReminderAnHourAndSetsItsAlarm() throws Exception {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		App app = App.instance;
		shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		// This task is saved with its second flag set, and its notification must offer a single
		// action, which the test sends as the snooze.
		Task2 task = AppUtils.saveTodo(new Task2(UUID.randomUUID().toString(), 1.0, "Snooze me", "", "", false, true,
				LocalDateTime.now().toLocalDate(), LocalDateTime.now().plusMinutes(1), "", new ArrayList<>(), LocalDateTime.now()), null);
		LiveData tasks = (LiveData) app.tasks.getValue();
		tasks.observeForever(value -> { });
		ShadowLooper.idleMainLooper();

		// The reminder is only a minute ahead, so the receiver is called directly with alarm id 7
		// to post it at once.
		new NotificationReceiver().onReceive(app, new Intent(app, NotificationReceiver.class)
				.putExtra("__arg_notification_type", 106).putExtra("__arg_uuid", task.uuid).putExtra("__arg_alarm_id", 7));
		NotificationManager manager = app.getSystemService(NotificationManager.class);
		Notification posted = shadowOf(manager).getNotification(7);
		assertEquals(1, posted.actions.length);
		// The lower bound is taken just before the snooze runs, so a reminder of now plus one hour
		// set by the action lands at or after it.
		LocalDateTime before = LocalDateTime.now().plusHours(1);
		posted.actions[0].actionIntent.send();
		ShadowLooper.idleMainLooper();
		// The snooze removes its own notification, so id 7 is gone from the shadow manager.
		assertEquals(null, shadowOf(manager).getNotification(7));
		Task2 snoozed = null;
		for (Object stored : (List) tasks.getValue()) {
			snoozed = task.uuid.equals(((Task2) stored).uuid) ? (Task2) stored : snoozed;
		}
		// For example, with before at 15:00:00.2, a snoozed reminder of 15:00:00.5 passes, while
		// 14:59 or 15:01 fails.
		assertTrue(!snoozed.reminder.isBefore(before) && snoozed.reminder.isBefore(before.plusMinutes(1)));
		boolean alarmSet = false;
		for (ShadowAlarmManager.ScheduledAlarm scheduled : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
			// Any scheduled alarm carrying the task's uuid counts, whatever its type.
			alarmSet |= task.uuid.equals(shadowOf(scheduled.operation).getSavedIntent().getStringExtra("__arg_uuid"));
		}
		assertTrue(alarmSet);
	}
}
