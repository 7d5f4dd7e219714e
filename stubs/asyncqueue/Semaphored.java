package asyncqueue;

import java.util.concurrent.Semaphore;

/** Part of the Firebase executors stand-in: a task that holds a permit of its executor while it runs. */
public final class Semaphored {
    public final Semaphore semaphore;

    public Semaphored(Semaphore semaphore) {
        this.semaphore = semaphore;
    }
}
