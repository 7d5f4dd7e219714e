/*
 * Saves two to-do tasks on either side of now, presets the alarm id counter in the alarm
 * preferences, and calls AppUtilsKt.runOrPostDelayed to set the reminders again. The alarms are
 * then read back from the shadow AlarmManager by their notification type and uuid extras. The same
 * run is repeated after the task notify preference is switched off.
 */
package com.valmevel.torlatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;

import androidx.lifecycle.LiveData;

import app.torlatix.models.Task2;
import app.util.AppUtils;
import app.widget.AppUtilsKt;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import storage.CacheAccessKt;

/**
 * Setting the reminders again: a past reminder gets no alarm, alarm ids start over past
 * 2000000000, the new-year alarm is always set, and switching task notifications off takes the
 * task's alarm away.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSchedulerReceiverTest {

	@Test
	public void remindersFollowTimeSettingAndIdCounter() {
		assertNotNull(PlannerSession.signInWithCurrentSemester());
		App app = App.instance;
		Task2 past = saveTask(LocalDateTime.now().minusHours(1));
		Task2 upcoming = saveTask(LocalDateTime.now().plusHours(3));
		((LiveData) app.tasks.getValue()).observeForever(value -> { });
		ShadowLooper.idleMainLooper();
		// commit rather than apply writes the counter synchronously, before the scheduler can read
		// it.
		CacheAccessKt.getAlarmPreferences(app).edit().putInt("__current_alarm_id", 2000000000).commit();

		AppUtilsKt.runOrPostDelayed(app, true);
		// Idling runs any work the call queued on the main looper before the alarms are read.
		ShadowLooper.idleMainLooper();
		assertEquals(0, alarmsFor(app, 106, past.uuid).size());
		assertEquals(1, alarmsFor(app, 106, upcoming.uuid).size());
		// With the counter preset to 2000000000, the type-105 alarm carries alarm id 1, so the
		// counter has started over.
		assertEquals(1, alarmsFor(app, 105, null).get(0).getIntExtra("__arg_alarm_id", -1));

		CacheAccessKt.getDefaultPreferences(app).edit().putBoolean("key_tasks__notify", false).commit();
		AppUtilsKt.runOrPostDelayed(app, true);
		ShadowLooper.idleMainLooper();
		// Once the preference is off, the upcoming task loses its type-106 alarm, while exactly
		// one type-105 alarm is still set.
		assertEquals(0, alarmsFor(app, 106, upcoming.uuid).size());
		assertEquals(1, alarmsFor(app, 105, null).size());
	}

	private static Task2 saveTask(LocalDateTime reminder) {
		return AppUtils.saveTodo(new Task2(UUID.randomUUID().toString(), 1.0, "Revise", "", "", false, false,
				reminder.toLocalDate(), reminder, "", new ArrayList<>(), LocalDateTime.now()), null);
	}

	/**
	 * Collects the saved intents of alarms whose type extra equals type and, when uuid is
	 * non-null, whose uuid extra equals it; a null uuid matches any alarm of that type.
	 */
	private static List<Intent> alarmsFor(App app, int type, String uuid) {
		List<Intent> found = new ArrayList<>();
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
			Intent intent = shadowOf(alarm.operation).getSavedIntent();
			if (intent.getIntExtra("__arg_notification_type", -1) == type
					&& (uuid == null || uuid.equals(intent.getStringExtra("__arg_uuid")))) {
				found.add(intent);
			}
		}
		return found;
	}
}
