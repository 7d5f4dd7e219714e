package app.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Handler
import android.os.Looper
import com.valmevel.torlatix.AgendaWidget
import com.valmevel.torlatix.App
import com.valmevel.torlatix.R

// Top-level helpers of the app (AppUtilsKt to the Java code).

/** A read-only list holding only element. */
fun <T> singletonListOf(element: T): List<T> = listOf(element)

/**
 * After the records changed: on the main thread, every agenda widget on the home screen reloads
 * its list.
 */
fun postToMainThread() {
    val app = App.instance ?: return
    Handler(Looper.getMainLooper()).post {
        val manager = AppWidgetManager.getInstance(app)
        val ids = manager.getAppWidgetIds(ComponentName(app, AgendaWidget::class.java))
        if (ids.isNotEmpty()) {
            manager.notifyAppWidgetViewDataChanged(ids, R.id.listView)
        }
    }
}
