package widget

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.valmevel.torlatix.App
import com.valmevel.torlatix.NotificationSchedulerReceiver

/** Delay before the reminders are scheduled again, so that the setting being changed is stored first. */
private const val DEFAULT_DELAY_MILLIS = 500L

/**
 * Schedules every reminder again shortly, from the notification settings as they are then stored
 * (called while a setting change is being accepted).
 */
fun runDelayedDefault() {
    val app = App.instance ?: return
    Handler(Looper.getMainLooper()).postDelayed({
        app.sendBroadcast(Intent(app, NotificationSchedulerReceiver::class.java))
    }, DEFAULT_DELAY_MILLIS)
}
