package app.data

import android.os.Handler
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

/**
 * Passes the first value on at once; each later value is held in latest and emitted by emitTask
 * delayMillis after the last change, so a burst of values gives one emission of the last one.
 */
class DebounceObserver(
    val firstEmission: Ref.BooleanRef,
    val output: MediatorLiveData<Any?>,
    val handler: Handler,
    val emitTask: Runnable,
    val latest: tf.s_2,
    val delayMillis: Long,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        if (firstEmission.element) {
            firstEmission.element = false
            output.value = value
        } else {
            handler.removeCallbacks(emitTask)
            latest.a = value
            handler.postDelayed(emitTask, delayMillis)
        }
    }
}
