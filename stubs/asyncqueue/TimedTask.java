package asyncqueue;

/** Part of the Firebase executors stand-in: a task that notes when it started (epoch ms). */
public final class TimedTask {
    public long startTime;
}
