package app.tasks;

/**
 * Stand-in for a library job with one pending action that app.tasks.RunnableDispatcher (kind 1)
 * runs once and clears.
 */
public final class RefreshPurchasesJob {
    public Runnable pending;

    public RefreshPurchasesJob(Runnable pending) {
        this.pending = pending;
    }
}
