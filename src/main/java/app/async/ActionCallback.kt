package app.async

/**
 * The runnable that a DelayedActionQueue posts for a request: when it comes, the queue's host runs
 * its work unless that has already started or completed, and the pending entry is cleared.
 */
class ActionCallback(@JvmField val request: ActionHolder.Request, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val queue = request.host as DelayedActionQueue
        val host = queue.host
        if (host != null && !host.scheduled.completed && !host.scheduled.started) {
            host.dispatch()
        }
        queue.pending = null
    }
}
