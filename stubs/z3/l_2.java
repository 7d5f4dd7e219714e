package z3;

/**
 * Part of the in-memory Firestore stand-in, under the minified name the app's code uses for
 * Firestore's listen options: a = include document metadata changes, b = include query metadata
 * changes, c = wait for sync when online. The in-memory store has no metadata or server, so a
 * listener behaves the same whatever they hold.
 */
public final class l_2 {
    public boolean a;
    public boolean b;
    public boolean c;
}
