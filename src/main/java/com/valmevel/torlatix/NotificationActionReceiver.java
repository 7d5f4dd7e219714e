package com.valmevel.torlatix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.data.CacheStoreKt;

import java.time.LocalDateTime;

import java.util.List;

import helpers.ContextUtils;

import app.torlatix.models.Assignment;
import app.torlatix.models.CourseClass;
import app.torlatix.models.Event;
import app.torlatix.models.Task2;

import notifications.NotificationHelper;

import runtime.CollectionHelpers;
import runtime.KotlinRuntime;

import util.AppUtils;

import app.widget.AppUtilsKt;

/**
 * Receives actions triggered from notifications and handles them accordingly.
 *
 * @see BroadcastReceiver
 */
public final class NotificationActionReceiver extends BroadcastReceiver {

	/**
	 * Receives and handles broadcast intents.
	 *
	 * @see BroadcastReceiver
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {

		if (context == null || intent == null) return;

		// dismiss the notification if requested in the intent
		int notificationId = intent.getIntExtra("__arg_notification_id", -1);
		// The notification is cancelled before the action runs, so it is dismissed even when the
		// action later finds nothing. The default of -1 means no ID was passed.
		if (notificationId >= 0) (new NotificationHelper(context)).notificationManager.cancel(null, notificationId);

		int intentAction = intent.getIntExtra("__arg_action", -1);
		// With no action extra, the default of -1 stops here after the optional dismissal.
		if (intentAction < 0) return;

		switch (intentAction) {
			// "open-url" action
			case 101:
				String url = intent.getStringExtra("__arg_url");
				if (url == null) return;
				ContextUtils.openUrl(context, url);
				break;
			// "exclude-class" action
			case 102:
				// Edits go to mutable copies and reach the cache only through the save calls at
				// the end. Every early return leaves the cache unchanged.
				List<Event> cachedEvents = CollectionHelpers.toMutableList(CacheStoreKt.getCacheEvents(context));
				List<CourseClass> cachedClasses = CollectionHelpers.toMutableList(CacheStoreKt.getCacheClasses(context));
				// the UUID of the event
				String eventUuid = intent.getStringExtra("__arg_event_id");
				// find the index of the event
				int eventIndex = -1;
				int index = 0;
				for (Event e : cachedEvents) {
					if (KotlinRuntime.areEqual(e.uuid, eventUuid)) {
						eventIndex = index;
						break;
					}
					index++;
				}
				// An unknown or missing event ID matches nothing, and nothing is saved.
				if (eventIndex == -1) return;
				// exclude the occurrence from that event
				Event followedEvent = cachedEvents.get(eventIndex);
				Event event = AppUtils.excludeOccurrence(followedEvent);
				if (event == null) return;
				// obtain the updated class of the event
				CourseClass eventClass = event.self;
				// replace the cached class by the updated class
				index = 0;
				int classIndex = -1;
				for (CourseClass c : cachedClasses) {
					if (KotlinRuntime.areEqual(c.uuid, eventClass.uuid)) {
						classIndex = index;
						break;
					}
					index++;
				}
				if (classIndex == -1) return;
				// The class is replaced and the excluded event removed before the loop below.
				// Indices in that loop therefore refer to the shortened list.
				cachedClasses.set(classIndex, eventClass);
				cachedEvents.remove(eventIndex);
				// update the remaining events of the same class
				index = 0;
				for (Event e : cachedEvents) {
					if (index < 0) {
						AppUtilsKt.throwIndexOverflow();
						throw null;
					}
					// Remaining events of the same class get the updated class, so none keep a
					// reference to the old one.
					if (KotlinRuntime.areEqual(e.self.uuid, eventClass.uuid)) cachedEvents.set(index, Event.withSelf(e, eventClass));
					index++;
				}
				// save the updated classes and events
				CacheStoreKt.saveCacheClasses(context, cachedClasses);
				CacheStoreKt.saveCacheEvents(context, cachedEvents);
				break;
			// "mark-assignment-as-done" action
			case 103:
				List<Assignment> cachedAssignments1 = CollectionHelpers.toMutableList(CacheStoreKt.getCacheAssignments(context));
				String assignmentId1 = intent.getStringExtra("__arg_mark_completed_assignment_id");
				// find the index of the marked assignment
				int assignmentIndex1 = -1;
				index = 0;
				for (Assignment a : cachedAssignments1) {
					if (KotlinRuntime.areEqual(a.uuid, assignmentId1)) {
						assignmentIndex1 = index;
						break;
					}
					index++;
				}
				if (assignmentIndex1 == -1) return;
				// mark the assignment as completed
				Assignment markedAssignment = cachedAssignments1.get(assignmentIndex1);
				Assignment completed = AppUtils.markTaskCompleted(markedAssignment);
				if (completed == null) return;
				// replace the marked assignment
				cachedAssignments1.set(assignmentIndex1, completed);
				CacheStoreKt.saveCacheAssignments(context, cachedAssignments1);
				break;
			// "snooze-assignment-for-1-hour" action
			case 104:
				List<Assignment> cachedAssignments2 = CollectionHelpers.toMutableList(CacheStoreKt.getCacheAssignments(context));
				String assignmentId2 = intent.getStringExtra("__arg_snooze_hour_assignment_id");
				// find the index of the snoozed assignment
				int assignmentIndex2 = -1;
				index = 0;
				for (Assignment a : cachedAssignments2) {
					if (KotlinRuntime.areEqual(a.uuid, assignmentId2)) {
						assignmentIndex2 = index;
						break;
					}
					index++;
				}
				if (assignmentIndex2 == -1) return;
				// snooze the assignment's reminder for 1 hour
				Assignment snoozedAssignment = cachedAssignments2.get(assignmentIndex2);
				// The new reminder is now plus one hour, so 14:20 becomes 15:20. A save happens
				// only when this differs from the current reminder; otherwise the unchanged
				// assignment is written back.
				LocalDateTime snoozedAssignmentReminder = LocalDateTime.now().plusHours(1);
				if (!KotlinRuntime.areEqual(snoozedAssignment.reminder, snoozedAssignmentReminder)) {
					Assignment copy = Assignment.copy(snoozedAssignment, null, null, null, null, snoozedAssignmentReminder, false, false, null, 991);
					snoozedAssignment = AppUtils.saveTask(copy, null);
				}
				// A null result from saveTask aborts without touching the cache.
				if (snoozedAssignment == null) return;
				// replace the snoozed assignment
				cachedAssignments2.set(assignmentIndex2, snoozedAssignment);
				CacheStoreKt.saveCacheAssignments(context, cachedAssignments2);
				// reset the reminders
				AppUtilsKt.runOrPostDelayed(context, true);
				break;
			// "mark-task-as-done" action
			case 105:
				List<Task2> cachedTasks3 = CollectionHelpers.toMutableList(CacheStoreKt.getCacheTasks(context));
				String taskId3 = intent.getStringExtra("__arg_mark_completed_task_id");
				// find the index of the marked task
				int taskIndex3 = -1;
				index = 0;
				for (Task2 t : cachedTasks3) {
					if (KotlinRuntime.areEqual(t.uuid, taskId3)) {
						taskIndex3 = index;
						break;
					}
					index++;
				}
				if (taskIndex3 == -1) return;
				// mark the task as completed
				Task2 markedTask = cachedTasks3.get(taskIndex3);
				Task2 completed2 = AppUtils.markTodoCompleted(markedTask);
				if (completed2 == null) return;
				// replace the marked task
				cachedTasks3.set(taskIndex3, completed2);
				CacheStoreKt.saveCacheTasks(context, cachedTasks3);
				break;
			// "snooze-task-for-1-hour" action
			case 106:
				List<Task2> cachedTasks4 = CollectionHelpers.toMutableList(CacheStoreKt.getCacheTasks(context));
				String taskId4 = intent.getStringExtra("__arg_snooze_hour_task_id");
				// find the index of the snoozed task
				int taskIndex4 = -1;
				index = 0;
				for (Task2 t : cachedTasks4) {
					if (KotlinRuntime.areEqual(t.uuid, taskId4)) {
						taskIndex4 = index;
						break;
					}
					index++;
				}
				if (taskIndex4 == -1) return;
				// snooze the task's reminder for 1 hour
				Task2 snoozedTask = cachedTasks4.get(taskIndex4);
				// Same rule as the assignment snooze: now plus one hour, saved only when it
				// differs from the current reminder.
				LocalDateTime snoozedTaskReminder = LocalDateTime.now().plusHours(1);
				if (!KotlinRuntime.areEqual(snoozedTask.reminder, snoozedTaskReminder)) {
					Task2 copy2 = Task2.copy(snoozedTask, null, null, false, false, null, snoozedTaskReminder, null, 3839);
					snoozedTask = AppUtils.saveTodo(copy2, null);
				}
				// A null result from saveTodo aborts without touching the cache.
				if (snoozedTask == null) return;
				// replace the snoozed task
				cachedTasks4.set(taskIndex4, snoozedTask);
				CacheStoreKt.saveCacheTasks(context, cachedTasks4);
				// reset the reminders
				AppUtilsKt.runOrPostDelayed(context, true);
				break;
			// Unrecognized action codes do nothing beyond the dismissal above.
			default:
				break;
		}
	}
}
