package migration;

/**
 * Stand-in for the local cache library's overlay migration manager (app.tasks.RunnableDispatcher
 * kind 16 runs its migration): it holds the store (a local.ListStore) that the migration reads.
 */
public final class MigrationRunner {
    public final Object store;

    public MigrationRunner(Object store) {
        this.store = store;
    }
}
