package app.async

import android.os.Handler
import android.os.Looper

/**
 * Runs its host's work once on the main thread, a delay after the last request: a new request
 * replaces the one still pending. pending is the runnable posted for the next run; it is cleared
 * when that run comes (DispatchRunnable kind 15).
 */
class DelayedActionQueue(@JvmField var host: Host?, private val delayMillis: Long) {
    @JvmField var pending: Runnable? = null

    private val handler = Handler(Looper.getMainLooper())

    /** Posts callback after the delay, in place of the run still pending. */
    fun enqueue(callback: ActionCallback) {
        pending?.let { handler.removeCallbacks(it) }
        pending = callback
        handler.postDelayed(callback, delayMillis)
    }

    /** The work that the queue runs, with its state. */
    class Host(private val work: Runnable) {
        @JvmField val scheduled = Scheduled()

        fun dispatch() {
            scheduled.started = true
            try {
                work.run()
            } finally {
                scheduled.completed = true
            }
        }
    }

    /** Whether the host's work has started and whether it has completed. */
    class Scheduled {
        @JvmField var started = false
        @JvmField var completed = false
    }
}
