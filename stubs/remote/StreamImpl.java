package remote;

import executors.SerialExecutor;

/**
 * Stand-in for the local cache library's remote stream (app.tasks.RunnableDispatcher kind 17 opens
 * it): its state, its reconnect backoff, the idle timer pending on its worker queue, and the idle
 * timeout after which an open stream with no listeners is closed (StreamCallback kind 1).
 */
public class StreamImpl {
    public static final long idleTimeoutMs = 60_000L;

    public StreamState state = StreamState.Initial;
    public final Backoff backoff = new Backoff();
    public Object idleTimer;
    public final SerialExecutor workerQueue;
    public final Object idleTimerId;

    public StreamImpl(SerialExecutor workerQueue, Object idleTimerId) {
        this.workerQueue = workerQueue;
        this.idleTimerId = idleTimerId;
    }

    /** Exponential reconnect delay: reset() makes the next attempt immediate again. */
    public static final class Backoff {
        public long currentDelayMs;

        public void reset() {
            currentDelayMs = 0;
        }
    }
}
