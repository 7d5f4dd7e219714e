package widget

import app.widget.runOrPostDelayed
import com.valmevel.torlatix.App

/**
 * Sets every reminder again shortly (runOrPostDelayed, not now: its alarms set before are
 * cancelled first), from the notification settings as they are then stored (called while a
 * setting change is being accepted).
 */
fun runDelayedDefault() {
    val app = App.instance ?: return
    runOrPostDelayed(app, false)
}
