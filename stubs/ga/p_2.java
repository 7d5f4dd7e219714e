package ga;

/**
 * Part of the in-memory Firestore stand-in, under the minified name the app's code uses for the
 * client's queued listener operations: kind 0 starts the listener, kind 1 stops it.
 */
public final class p_2 implements Runnable {
    private final q_2 client;
    private final z_2 listener;
    private final int kind;

    public p_2(q_2 client, z_2 listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            client.listen(listener);
        } else {
            client.stopListening(listener);
        }
    }
}
