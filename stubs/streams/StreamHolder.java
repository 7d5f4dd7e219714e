package streams;

/**
 * Stand-in for the local cache library's stream callback that holds its stream (a
 * remote.StreamImpl), which app.tasks.RunnableDispatcher (kind 17) marks open.
 */
public final class StreamHolder {
    public final Object stream;

    public StreamHolder(Object stream) {
        this.stream = stream;
    }
}
