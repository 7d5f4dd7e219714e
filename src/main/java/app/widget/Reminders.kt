@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.torlatix.models.ClassType
import app.torlatix.models.Event
import com.valmevel.torlatix.NotificationReceiver
import com.valmevel.torlatix.NotificationSchedulerReceiver
import platform.isAtLeastMarshmallow
import util.getAlarmDirectory

/** Delay before the reminders are set again when that is not asked for at once. */
private const val RESCHEDULE_DELAY_MILLIS = 500L

/**
 * Sets every reminder again from the cached records and the notification settings: the alarms set
 * before are cancelled and NotificationSchedulerReceiver schedules the upcoming ones, in the same
 * step (as a broadcast, a second call before it arrived would cancel nothing and set every alarm
 * twice). With now false this happens shortly after, on the main thread.
 */
fun runOrPostDelayed(context: Context, now: Boolean) {
    val appContext = context.applicationContext ?: context
    val reschedule = Runnable {
        cancelScheduledNotifications(appContext)
        NotificationSchedulerReceiver().onReceive(appContext, Intent(appContext, NotificationSchedulerReceiver::class.java))
    }
    if (now) {
        reschedule.run()
    } else {
        Handler(Looper.getMainLooper()).postDelayed(reschedule, RESCHEDULE_DELAY_MILLIS)
    }
}

/** Cancels the notification alarms that NotificationSchedulerReceiver recorded, and forgets them. */
private fun cancelScheduledNotifications(context: Context) {
    val alarms = getAlarmDirectory(context)
    val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val flags = PendingIntent.FLAG_NO_CREATE or (if (isAtLeastMarshmallow()) PendingIntent.FLAG_IMMUTABLE else 0)
    for (alarmId in alarms.loadAlarmIds()) {
        // The same request code and receiver find the alarm's PendingIntent; extras do not count.
        val pendingIntent = PendingIntent.getBroadcast(context, alarmId, Intent(context, NotificationReceiver::class.java), flags)
        if (pendingIntent != null) {
            manager.cancel(pendingIntent)
            pendingIntent.cancel()
        }
    }
    alarms.saveAlarmIds(emptyList())
}

/** The title shown for a class occurrence: the class's own title, or else its subject's. */
fun Event.getEventTitle(): String {
    val classTitle = self.title
    if (!classTitle.isNullOrBlank()) return classTitle
    return self.subject?.title.orEmpty()
}

/** getEventTitle for callers that pass the occurrence as an argument. */
@JvmName("eventTitleOf")
fun getEventTitle(event: Event): String = event.getEventTitle()

/** Fails a counted loop whose index went past Int.MAX_VALUE (as the standard library does). */
fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

/** Fails a count that went past Int.MAX_VALUE (as the standard library does). */
fun throwCountOverflow(): Nothing = throw ArithmeticException("Count overflow has happened.")

/**
 * The place of a class type among the upcoming-class texts of NotificationReceiver (0 and 1 class,
 * 2 lab, 3 lecture, 4 practical, 5 seminar, 6 study group). An online class reads as a class.
 */
fun getNotificationTextIndex(type: ClassType): Int = when (type) {
    ClassType.DEFAULT -> 0
    ClassType.ONLINE -> 1
    ClassType.LAB -> 2
    ClassType.LECTURE -> 3
    ClassType.SEMINAR -> 5
}
