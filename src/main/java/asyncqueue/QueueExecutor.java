/*
 * Single-threaded scheduled executor for an AsyncQueueState that sends any task failure to the
 * queue's panic.
 */
package asyncqueue;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class QueueExecutor extends ScheduledThreadPoolExecutor {
    public final AsyncQueueState queue;

    public QueueExecutor(AsyncQueueState queueState, QueueThreadFactory queueThreadFactory) {
        // A core pool size of 1 means each task runs on the one thread the factory supplies.
        super(1, queueThreadFactory);
        this.queue = queueState;
    }

    @Override
    public final void afterExecute(Runnable runnable, Throwable throwable) {
        super.afterExecute(runnable, throwable);
        // Failures of submitted futures are only visible through get().
        if (throwable == null && (runnable instanceof Future)) {
            Future future = (Future) runnable;
            try {
                if (future.isDone()) {
                    future.get();
                }
            } catch (CancellationException ignored) {
            } catch (ExecutionException e) {
                throwable = e.getCause();
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }
        // A failure from either source triggers panic, which also shuts this executor down.
        if (throwable != null) {
            AsyncQueueState asyncQueueState = this.queue;
            asyncQueueState.asyncQueue.panic(throwable);
        }
    }
}
