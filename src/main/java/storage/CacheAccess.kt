/*
 * Re-exposes app.data's cache and notification-setting getters one for one. Each body is a single
 * call to the imported function, which is aliased so the wrapper can keep its target's name.
 * Return types are inferred, so they follow whatever the targets return.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import app.data.getAlarmPreferences as alarmPreferences
import app.data.getAssignmentReminderTime as assignmentReminderTime
import app.data.getCacheAssignments as cacheAssignments
import app.data.getCacheEvents as cacheEvents
import app.data.getCacheExams as cacheExams
import app.data.getCacheTasks as cacheTasks
import app.data.getDaySummaryNotifyAt as daySummaryNotifyAt
import app.data.getDefaultPreferences as defaultPreferences
import app.data.getEventNotifications as eventNotifications
import app.data.getExamNotifications as examNotifications

// The cached records and notification settings (app.data's CacheStore), as the notification
// scheduler reads them.

fun Context.getDefaultPreferences(): SharedPreferences = defaultPreferences()

fun Context.getAlarmPreferences(): SharedPreferences = alarmPreferences()

/**
 * Unlike the two Context extensions above, these wrappers take the context as a plain parameter,
 * so Kotlin callers also write getCacheAssignments(context).
 */
fun getCacheAssignments(context: Context) = context.cacheAssignments()

fun getCacheEvents(context: Context) = context.cacheEvents()

fun getCacheExams(context: Context) = context.cacheExams()

fun getCacheTasks(context: Context) = context.cacheTasks()

fun getDaySummaryNotifyAt(context: Context) = context.daySummaryNotifyAt()

fun getAssignmentReminderTime(context: Context) = context.assignmentReminderTime()

fun getEventNotifications(context: Context) = context.eventNotifications()

fun getExamNotifications(context: Context) = context.examNotifications()
