package scheduling;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.tasks.RunnableDispatcher;
import asyncqueue.AsyncQueue;
import asyncqueue.TimeoutTag;

/**
 * An operation that an AsyncQueue runs on its thread once the delay has passed (see
 * AsyncQueue.schedule). future is set while it waits; when it fires (RunnableDispatcher kind 20)
 * the future is reset, the task leaves the queue's scheduled list and the action runs.
 */
public final class DelayedTask {
    public final AsyncQueue queue;
    public final TimeoutTag timeoutTag;
    public final long targetTimeMs;
    public final Runnable action;
    public ScheduledFuture<?> future;

    /** kind is the merged constructor's selector; the queue's schedule passes 0. */
    public DelayedTask(AsyncQueue queue, TimeoutTag timeoutTag, long targetTimeMs, Runnable action, int kind) {
        this.queue = queue;
        this.timeoutTag = timeoutTag;
        this.targetTimeMs = targetTimeMs;
        this.action = action;
    }

    public void start(long delayMs) {
        this.future = queue.queueState.executor.schedule(new RunnableDispatcher(this, 20), delayMs,
                TimeUnit.MILLISECONDS);
    }

    public void resetFuture() {
        this.future = null;
        queue.scheduledOps.remove(this);
    }
}
