package asyncqueue;

import java.util.concurrent.Semaphore;

/** Part of the Firebase executors stand-in: a task of a concurrency-limited executor. */
public final class LimitedTask {
    public final Semaphore semaphore;

    public LimitedTask(Semaphore semaphore) {
        this.semaphore = semaphore;
    }
}
