// Stand-in for the ad-measurement handle of the privacy-sandbox ads library, which is not served
// here: it holds the launcher that DefaultAction, UriDispatcher and UriEventHandler suspend on.
// The launcher hands each call to the platform MeasurementManager (API 33 and later) on the
// calling thread and resumes with its outcome, or with its error as an exception.
package app.input

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.os.OutcomeReceiver
import android.view.InputEvent
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class EventHandle(@JvmField val launcher: MeasurementLauncher)

class MeasurementLauncher(private val manager: MeasurementManager) {
    private val direct = Executor { it.run() }

    /** The measurement API status (0 disabled, 1 enabled). */
    suspend fun dispatch(): Int = suspendCancellableCoroutine { continuation ->
        manager.getMeasurementApiStatus(direct, receiver<Int>(continuation))
    }

    /** Registers uri as an attribution trigger. */
    suspend fun dispatchUri(uri: Uri) {
        suspendCancellableCoroutine<Any> { continuation ->
            manager.registerTrigger(uri, direct, receiver<Any>(continuation))
        }
    }

    /** Registers uri as an attribution source; the input event marks a click, none a view. */
    suspend fun handleEvent(uri: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> { continuation ->
            manager.registerSource(uri, inputEvent, direct, receiver<Any>(continuation))
        }
    }

    private fun <T : Any> receiver(
        continuation: kotlinx.coroutines.CancellableContinuation<T>
    ): OutcomeReceiver<T, Exception> = object : OutcomeReceiver<T, Exception> {
        override fun onResult(result: T) {
            continuation.resume(result)
        }

        override fun onError(error: Exception) {
            continuation.resumeWithException(error)
        }
    }
}
