package ga;

import app.store.Registration;

/**
 * Part of the in-memory Firestore stand-in, under the minified name the app's code uses for
 * Firestore's listener registration: {@code a()} (also {@code remove()}) stops the listener; no
 * callback runs after it.
 */
public final class w_2 implements Registration {
    private final q_2 client;
    private final z_2 queryListener;
    private final d_2 asyncListener;

    public w_2(q_2 client, z_2 queryListener, d_2 asyncListener) {
        this.client = client;
        this.queryListener = queryListener;
        this.asyncListener = asyncListener;
    }

    public void a() {
        asyncListener.mute();
        client.d.b(new p_2(client, queryListener, 1));
    }

    @Override
    public void remove() {
        a();
    }
}
