package na;

/**
 * Part of the in-memory Firestore stand-in, under the minified name the app's code uses for
 * Firestore's async queue. The stand-in's store lives in memory, so each enqueued operation runs at
 * once, one at a time under the lock {@code a}.
 */
public final class f_2 {
    public final Object a = new Object();

    public void b(Runnable operation) {
        synchronized (a) {
            operation.run();
        }
    }
}
