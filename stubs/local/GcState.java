package local;

/**
 * Stand-in for the local cache library's garbage collection parameters
 * (app.tasks.RunnableDispatcher kind 15): documents last used at or before upperBound are
 * collected.
 */
public final class GcState {
    public final long upperBound;

    public GcState(long upperBound) {
        this.upperBound = upperBound;
    }
}
