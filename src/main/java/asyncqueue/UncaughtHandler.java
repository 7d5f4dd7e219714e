/*
 * Sends an exception that escapes the thread it is installed on to the owning queue's panic, which
 * stops the executor.
 */
package asyncqueue;

public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    public final AsyncQueueState queue;

    public UncaughtHandler(AsyncQueueState queueState) {
        this.queue = queueState;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        AsyncQueueState queue = this.queue;
        queue.asyncQueue.panic(throwable);
    }
}
