package app.common

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import app.torlatix.models.Event
import app.torlatix.models.Subject
import app.util.AppUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.valmevel.torlatix.App
import java.time.LocalTime
import kotlinx.coroutines.tasks.await

/**
 * The helpers of the sign-in and sign-up coroutines and of the attendance form: the account
 * service, waiting for its tasks and for a minimum time, and the subject's lessons (the rest is
 * app.util.AppUtils).
 */
object CommonUtils {
    /** The account service of the app. */
    @JvmStatic
    val firebaseAuth: FirebaseAuth
        get() = FirebaseAuth.getInstance()

    /** The App a view model was created for. */
    @JvmStatic
    fun getApplication(viewModel: AndroidViewModel): App = AppUtils.getApplication(viewModel)

    /** The result of task once it completes; its failure is thrown. */
    suspend fun <T> awaitTask(task: Task<T>): T = task.await()

    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

    /**
     * Runs block and returns its result no sooner than millis after it started, so that a loading
     * state shows long enough to be seen. A failure of block is thrown at once.
     */
    suspend fun <T> runWithMinimumDelay(millis: Long, block: suspend () -> T): T {
        val start = SystemClock.elapsedRealtime()
        val result = block()
        val left = millis - (SystemClock.elapsedRealtime() - start)
        if (left > 0) {
            kotlinx.coroutines.delay(left)
        }
        return result
    }

    /** The subject's latest lesson among events that has already started, or null. */
    @JvmStatic
    fun findLastEventForCourse(subject: Subject, events: List<*>): Event? = AppUtils.findLastEventForCourse(subject, events)

    /** Opens the time picker at time while the screen is resumed. */
    @JvmStatic
    fun <T> showTimePickerForActivity(screen: T, time: LocalTime?, onTimePicked: Function1<*, *>) where T : Context, T : LifecycleOwner {
        AppUtils.showTimePickerForActivity(screen, time, onTimePicked)
    }
}
