package app.tasks;

/**
 * Stand-in for the host whose options menu a library lambda invalidates (app.tasks.RunnableDispatcher
 * kind 0): an activity's Activity.invalidateOptionsMenu.
 */
public interface ItemStore {
    void invalidateOptionsMenu();
}
