package executors;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for a library's serial worker queue (app.tasks.RunnableDispatcher kinds 7 and 17): post
 * runs runnables one at a time in order on the given executor; schedule posts one after a delay,
 * one timer per id (a new one cancels the pending one of the same id).
 */
public final class SerialExecutor {
    private final ScheduledExecutorService executor;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private final Map<Object, ScheduledFuture<?>> timers = new HashMap<>();
    private boolean running;

    public SerialExecutor(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    public synchronized void post(Runnable runnable) {
        queue.add(runnable);
        if (!running) {
            running = true;
            executor.execute(this::drain);
        }
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (this) {
                next = queue.poll();
                if (next == null) {
                    running = false;
                    return;
                }
            }
            next.run();
        }
    }

    public synchronized ScheduledFuture<?> schedule(Object timerId, long delayMs, Runnable runnable) {
        ScheduledFuture<?> pending = timers.remove(timerId);
        if (pending != null) {
            pending.cancel(false);
        }
        ScheduledFuture<?> future = executor.schedule(() -> {
            synchronized (this) {
                timers.remove(timerId);
            }
            post(runnable);
        }, delayMs, TimeUnit.MILLISECONDS);
        timers.put(timerId, future);
        return future;
    }
}
