/*
 * Runs work on one queue backed by an AsyncQueueState, which this class creates with a reference
 * back to itself so the state's executor can report failures here. Runnables are either scheduled
 * as DelayedTask objects or handed straight to the state's executor. Once panic shuts that
 * executor down, later enqueues are refused and logged, and the throwable is posted to the main
 * looper. assertOnQueueThread lets callers check that they run on the state's single thread.
 */
package asyncqueue;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.TaskCompletionSource;

import adapters.TaskAdapter;
import app.tasks.RunnableDispatcher;
import scheduling.DelayedTask;
import util.Preconditions;
import wrappers.TaskWrapper;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;

public final class AsyncQueue {
    /**
     * Tags in this list have their delay dropped to zero by schedule.
     */
    public final ArrayList timeoutTags;
    /**
     * Every DelayedTask made by schedule is appended here, and nothing in this class removes
     * entries.
     */
    public final ArrayList scheduledOps;
    /**
     * Holds the executor and thread that enqueueBlocking, panic and assertOnQueueThread all use.
     */
    public final AsyncQueueState queueState;

    public AsyncQueue() {
        this.timeoutTags = new ArrayList();
        this.scheduledOps = new ArrayList();
        this.queueState = new AsyncQueueState(this);
    }

    public final DelayedTask schedule(TimeoutTag timeoutTag, long delayMs, Runnable runnable) {
        // Tags listed in timeoutTags run without delay.
        long delay = 0;
        if (!this.timeoutTags.contains(timeoutTag)) {
            delay = delayMs;
        }
        // For example, delayMs 500 at time T gives a due time of T+500 and start(500); if the tag
        // is listed, it gives T and start(0).
        long time = System.currentTimeMillis() + delay;
        DelayedTask delayedTask = new DelayedTask(this, timeoutTag, time, runnable, 0);
        delayedTask.start(delay);
        this.scheduledOps.add(delayedTask);
        return delayedTask;
    }

    public final void enqueueBlocking(Runnable runnable) {
        // The runnable is wrapped twice, with the constants 3 and 29 passed as they stand, and the
        // adapter completes the TaskCompletionSource.
        TaskWrapper taskWrapper = new TaskWrapper(runnable, 3);
        AsyncQueueState asyncQueueState = this.queueState;
        asyncQueueState.getClass();
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        try {
            asyncQueueState.execute(new TaskAdapter(29, taskCompletionSource, taskWrapper));
        } catch (RejectedExecutionException e) {
            String simpleName = AsyncQueue.class.getSimpleName();
            Preconditions.logMessage(2, simpleName, "Refused to enqueue task after panic");
        }
        taskCompletionSource.getTask();
    }

    public final void panic(Throwable throwable) {
        // shutdownNow stops queued tasks and interrupts the running one, so nothing else runs on
        // the queue after a failure.
        this.queueState.executor.shutdownNow();
        // Posting to the main looper carries the throwable off the queue thread to the main
        // thread.
        new Handler(Looper.getMainLooper()).post(new RunnableDispatcher(throwable, 19));
    }

    public final void assertOnQueueThread() {
        Thread currentThread = Thread.currentThread();
        AsyncQueueState asyncQueueState = this.queueState;
        Thread thread = asyncQueueState.thread;
        // Threads are compared by identity, and on a mismatch both threads' names and ids are put
        // into the formatted failure message.
        if (thread != currentThread) {
            Object[] args = {thread.getName(), Long.valueOf(asyncQueueState.thread.getId()), currentThread.getName(), Long.valueOf(currentThread.getId())};
            Preconditions.failFormat("We are running on the wrong thread. Expected to be on the AsyncQueue thread %s/%d but was %s/%d", args);
            throw null;
        }
    }
}
