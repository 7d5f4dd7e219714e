package db;

/**
 * Stand-in for a library's pending flag that app.tasks.RunnableDispatcher (kind 22) clears once
 * cancelled.
 */
public final class FlagHolder {
    public boolean pending;
    public boolean cancelled;
}
