package actions;

/**
 * Stand-in for the library type of the value that app.dispatch.ActionRunnable hands to its callback
 * (the runnable is a library piece that nothing in the app starts): the runnable only stores it and
 * passes it on, so it has no members.
 */
public interface ActionPayload {
}
