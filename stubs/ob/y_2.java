package ob;

import java.util.ArrayDeque;

/**
 * Part of the Cloud Messaging stand-in, under the minified name the app's code uses for the topic
 * subscriber: {@code h} holds the pending topic operations ({@code h.a()} the next one, or null),
 * {@code g} says whether a sync is scheduled or running, {@code h(delay)} starts one. No messaging
 * server runs here, so a sync ends without reaching one and the operations stay pending.
 */
public final class y_2 {
    public boolean g;
    public final Store h = new Store();

    public static final class Store {
        private final ArrayDeque<String> operations = new ArrayDeque<>();

        public synchronized String a() {
            return operations.peek();
        }
    }

    public synchronized void h(long delayMillis) {
        g = true;
        android.util.Log.w("FirebaseMessaging", "Topic sync in " + delayMillis + " ms cannot reach a messaging server; "
                + "the pending topic operations stay queued.");
        g = false;
    }
}
