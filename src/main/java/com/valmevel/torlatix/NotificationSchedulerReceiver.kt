/*
 * Builds a schedule of upcoming notification times from stored preferences and the cached exams,
 * events, assignments and tasks, then registers an alarm for each entry with the AlarmManager
 * whenever this receiver gets a broadcast. Each entry is a Triple of fire time, notification type
 * and the item it concerns. Past times are dropped, the rest sorted by time, and a new-year entry
 * is placed first. For up to 350 entries, an Intent for NotificationReceiver carries a numeric
 * type code, the item's uuid and a fresh id from a counter kept in alarm preferences; that id is
 * also recorded in the alarm directory.
 */
package com.valmevel.torlatix

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.torlatix.models.Assignment
import app.torlatix.models.Event
import app.torlatix.models.Exam
import app.torlatix.models.Task2 as Task
import notification.Type
import platform.isAtLeastMarshmallow
import scheduling.AlarmHelper
import storage.getAlarmPreferences
import storage.getAssignmentReminderTime
import storage.getCacheAssignments
import storage.getCacheEvents
import storage.getCacheExams
import storage.getCacheTasks
import storage.getDaySummaryNotifyAt
import storage.getDefaultPreferences
import storage.getEventNotifications
import storage.getExamNotifications
import util.getAlarmDirectory
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Calendar

class NotificationSchedulerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or intent ends the call with nothing scheduled; the intent's content is
        // never read after this check.
        val c = context ?: return
        intent ?: return

        val scheduleData = buildList<Triple<LocalDateTime, Type, Any?>> {

            if (
                c.getDefaultPreferences().getBoolean(
                    "key_day_summary__notify",
                    true,
                )
            ) {
                val notifyAt = getDaySummaryNotifyAt(c)

                // One entry for today and each of the next 29 days at the configured time, and
                // today's is dropped if that time has passed. For example, at 20:00 with a 07:00
                // setting, 29 entries remain, starting tomorrow.
                addAll(
                    LongArray(30) { it.toLong() }
                        .map { Triple(LocalDateTime.of(LocalDate.now().plusDays(it), notifyAt), Type.DAY_SUMMARY, null) }
                        .filter { it.first >= LocalDateTime.now() }
                )
            }

            if (
                c.getDefaultPreferences().getBoolean(
                    "key_exams__notify",
                    true
                )
            ) {
                val exams = getCacheExams(c)
                val notifications = getExamNotifications(c)

                // Each exam gets one entry per configured offset in minutes before its start. With
                // offsets 60 and 15 and an exam at 10:00, entries fall at 09:00 and 09:45. An
                // empty offset list adds nothing.
                addAll(
                    exams.map { exam ->
                        notifications.map { minutes ->
                            Triple(LocalDateTime.of(exam.date, exam.startTime).minusMinutes(minutes), Type.EXAM, exam)
                        }.filter { it.first >= LocalDateTime.now() }
                    }.flatten()
                )
            }

            if (
                c.getDefaultPreferences().getBoolean(
                    "key_events__notify",
                    true
                )
            ) {
                val events = getCacheEvents(c)
                val notifications = getEventNotifications(c)

                // Built the same way as exam entries, using the event offsets.
                addAll(
                    events.map { event ->
                        notifications.map { minutes ->
                            Triple(LocalDateTime.of(event.date, event.startTime).minusMinutes(minutes), Type.EVENT, event)
                        }.filter { it.first >= LocalDateTime.now() }
                    }.flatten()
                )
            }

            if (
                c.getDefaultPreferences().getBoolean(
                    "key_assignments__notify",
                    true
                )
            ) {
                val assignments = getCacheAssignments(c)


                // Unlike the other switches here, this one defaults to false, so due-date entries
                // need an explicit opt-in.
                if (
                    c.getDefaultPreferences().getBoolean(
                        "key_assignments__notify_on_due_date",
                        false
                    )
                ) {
                    val notifyAt = getAssignmentReminderTime(c)

                    addAll(
                        assignments
                            .map { Triple(LocalDateTime.of(it.dueDate, notifyAt), Type.ASSIGNMENT, it) }
                            .filter { it.first >= LocalDateTime.now() }
                    )
                }
                // Reminder entries do not depend on the due-date switch above; only assignments
                // with a reminder set produce one.
                addAll(
                    assignments
                        .filter { it.reminder != null }
                        .map { Triple(it.reminder!!, Type.ASSIGNMENT_REMINDER, it) }
                        .filter { it.first >= LocalDateTime.now() }
                )
            }

            if (
                c.getDefaultPreferences().getBoolean(
                    "key_tasks__notify",
                    true
                )
            ) {
                val tasks = getCacheTasks(c)

                // Only tasks with a reminder set produce an entry, and past reminders are dropped.
                addAll(
                    tasks
                        .filter { it.reminder != null }
                        .map { Triple(it.reminder!!, Type.TASK_REMINDER, it) }
                        .filter { it.first >= LocalDateTime.now() }
                )
            }

            // sortBy is stable, so entries with equal times keep the order in which the sections
            // added them.
            sortBy { it.first }

            // The new year alarm is always scheduled, ahead of the sorted entries
            add(0, Triple(LocalDateTime.of(LocalDate.now().year + 1, 1, 1, 0, 0), Type.NEW_YEAR, null))

        }

        // The new-year entry sits at index 0, so the cap never cuts it off; it also counts toward
        // the 350, leaving room for at most 349 other entries per run.
        for (scheduleDatum in scheduleData.take(350)) {
            val dateTime = scheduleDatum.first
            val type = scheduleDatum.second
            val newIntent = Intent(c, NotificationReceiver::class.java)
            // Every branch returns the same newIntent, because putExtra returns its receiver.
            // Types map to codes 100 to 106. The uuid comes from a safe cast, so it is null when
            // the stored item is not of the expected class.
            val intentMappingTo = when(type) {

                Type.DAY_SUMMARY -> {
                    newIntent.putExtra("__arg_notification_type", 100)
                }

                Type.EXAM -> {
                    newIntent
                        .putExtra("__arg_notification_type", 101)
                        .putExtra("__arg_uuid", with(scheduleDatum.third) { this as? Exam }?.uuid)
                }

                Type.EVENT -> newIntent
                    .putExtra("__arg_notification_type", 102)
                    .putExtra("__arg_uuid", with(scheduleDatum.third) { this as? Event }?.uuid)

                Type.ASSIGNMENT -> newIntent
                    .putExtra("__arg_notification_type", 103)
                    .putExtra("__arg_uuid", with(scheduleDatum.third) { this as? Assignment }?.uuid)

                Type.ASSIGNMENT_REMINDER -> newIntent
                    .putExtra("__arg_notification_type", 104)
                    .putExtra("__arg_uuid", with(scheduleDatum.third) { this as? Assignment }?.uuid)

                Type.NEW_YEAR -> newIntent
                    .putExtra("__arg_notification_type", 105)

                Type.TASK_REMINDER -> newIntent
                    .putExtra("__arg_notification_type", 106)
                    .putExtra("__arg_uuid", with(scheduleDatum.third) { this as? Task }?.uuid)
            }

            val alarms = getAlarmDirectory(c)
            val alarmContext = alarms.context

            // Alarm ids count up and start over before they could overflow
            var alarmId = alarmContext.getAlarmPreferences().getInt("__current_alarm_id", 0)
            // The stored value is the last id handed out, and the next one is that value plus one.
            // The first alarm ever gets 1, and once the counter reaches 2000000000 the ids start
            // again from 1.
            if (alarmId >= 2000000000) {
                alarmId = 0
            }
            val nextAlarmId = alarmId + 1
            // The new id is stored before it is used, so the next loop pass reads it and counts on
            // from there.
            alarmContext.getAlarmPreferences().edit().putInt("__current_alarm_id", nextAlarmId).apply()
            intentMappingTo.putExtra("__arg_alarm_id", nextAlarmId)

            // clear() zeroes every field, including milliseconds, before the fields are set.
            // Calendar months start at 0, hence the minus one. The time is read in the default
            // time zone.
            val calendar = Calendar.getInstance()
            calendar.clear()
            calendar.set(
                dateTime.year,
                dateTime.monthValue - 1,
                dateTime.dayOfMonth,
                dateTime.hour,
                dateTime.minute,
                dateTime.second
            )

            val manager = alarmContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Each PendingIntent uses the alarm id as its request code, so alarms from this loop
            // do not replace one another. From Marshmallow on, it is created immutable.
            val broadcast = PendingIntent.getBroadcast(
                alarmContext,
                nextAlarmId,
                intentMappingTo,
                if (isAtLeastMarshmallow()) PendingIntent.FLAG_IMMUTABLE else 0
            )!!
            val timeInMillis = calendar.timeInMillis

            // Any exception raised while scheduling goes to the handler below and the loop carries
            // on with the next entry.
            try {
                // From API 31, exact alarms are used only when the system permits them. Otherwise
                // a 60-second window is used, starting at the target time.
                if (Build.VERSION.SDK_INT >= 31) {
                    if (manager.canScheduleExactAlarms()) {
                        if (isAtLeastMarshmallow()) {
                            AlarmHelper.setExactAndAllowWhileIdle(manager, timeInMillis, broadcast)
                        } else {
                            manager.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, broadcast)
                        }
                    } else {
                        manager.setWindow(AlarmManager.RTC_WAKEUP, timeInMillis, 60000L, broadcast)
                    }
                } else if (isAtLeastMarshmallow()) {
                    AlarmHelper.setExactAndAllowWhileIdle(manager, timeInMillis, broadcast)
                } else {
                    manager.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, broadcast)
                }
            } catch (e: Exception) {
                com.google.android.material.datepicker.i_2.r(e, e)
            }

            // The id is added to the saved list only when it is not already there, so the list
            // holds no duplicate ids.
            val alarmIds = alarms.loadAlarmIds()
            if (alarmIds.contains(nextAlarmId)) {
                continue
            }
            alarmIds.add(nextAlarmId)
            alarms.saveAlarmIds(alarmIds)
        }
    }
}
