package remote;

/** Stand-in for the local cache library's stream states, as app.tasks.RunnableDispatcher sets them. */
public enum StreamState {
    Initial,
    Open
}
