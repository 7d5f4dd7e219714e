package remote;

/**
 * Stand-in for the local cache library's stream lambdas: kind 1 is the idle timer firing, which
 * closes a stream that is still open and clears its timer.
 */
public final class StreamCallback implements Runnable {
    private final StreamImpl stream;
    private final int kind;

    public StreamCallback(StreamImpl stream, int kind) {
        this.stream = stream;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new IllegalStateException("No stream callback of kind " + kind);
        }
        stream.idleTimer = null;
        if (stream.state == StreamState.Open) {
            stream.state = StreamState.Initial;
        }
    }
}
