package asyncqueue;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The queue's one worker thread and the executor that runs its tasks on it. The thread runs the
 * QueueThreadFactory, which takes over the executor's worker; anything that escapes the thread or a
 * task panics the queue.
 */
public final class AsyncQueueState {
    public final AsyncQueue asyncQueue;
    public final Thread thread;
    public final QueueExecutor executor;

    public AsyncQueueState(AsyncQueue asyncQueue) {
        this.asyncQueue = asyncQueue;
        QueueThreadFactory threadFactory = new QueueThreadFactory(this);
        this.thread = Executors.defaultThreadFactory().newThread(threadFactory);
        this.thread.setName("AsyncQueueWorker");
        this.thread.setDaemon(true);
        this.thread.setUncaughtExceptionHandler(new UncaughtHandler(this));
        this.executor = new QueueExecutor(this, threadFactory);
        this.executor.setKeepAliveTime(3, TimeUnit.SECONDS);
    }

    /** Runs the task on the queue thread; refused (RejectedExecutionException) after a panic. */
    public void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }
}
