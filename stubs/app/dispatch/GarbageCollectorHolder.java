package app.dispatch;

/**
 * Stand-in for the local cache library's garbage collection scheduler (app.tasks.RunnableDispatcher
 * kind 15 runs one collection): the collector (a local.GarbageCollector), its parameters (a
 * local.GcState), whether a collection has run, and finish(), which schedules the next one.
 */
public final class GarbageCollectorHolder {
    public final Object collector;
    public final Object state;
    public boolean ran;
    private final Runnable scheduleNext;

    public GarbageCollectorHolder(Object collector, Object state, Runnable scheduleNext) {
        this.collector = collector;
        this.state = state;
        this.scheduleNext = scheduleNext;
    }

    public void finish() {
        scheduleNext.run();
    }
}
