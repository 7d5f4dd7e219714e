/*
 * Acts as the executor's thread factory and also as the body of the queue thread. newThread keeps
 * the executor's worker and returns the state's thread, while run() waits on a latch until that
 * worker has been handed over and then runs it.
 */
package asyncqueue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadFactory;

import util.Preconditions;

public final class QueueThreadFactory implements Runnable, ThreadFactory {
    public Runnable worker;
    public final AsyncQueueState queue;
    public final CountDownLatch started;

    public QueueThreadFactory(AsyncQueueState queueState) {
        this.queue = queueState;
        this.started = new CountDownLatch(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Only one worker can be stored, so a second call to newThread fails this check.
        Preconditions.checkState(this.worker == null, "Only one thread may be created in an AsyncQueue.");
        this.worker = runnable;
        this.started.countDown();
        return this.queue.thread;
    }

    @Override
    public final void run() {
        // Wait until the executor has handed over its worker.
        try {
            this.started.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        this.worker.run();
    }
}
