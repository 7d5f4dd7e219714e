package ga;

import com.google.firebase.firestore.core.ViewSnapshot;

/**
 * Part of the in-memory Firestore stand-in, under the minified name the app's code uses for
 * Firestore's query listener: passes a query's result on whenever it differs from the last one it
 * passed on (the first result always goes).
 */
public final class z_2 {
    public final y_2 query;
    public final z3.l_2 options;
    private final d_2 listener;
    private ViewSnapshot last;

    public z_2(y_2 query, z3.l_2 options, d_2 listener) {
        this.query = query;
        this.options = options;
        this.listener = listener;
    }

    void onViewSnapshot(ViewSnapshot snapshot) {
        if (last != null && last.sameAs(snapshot)) {
            return;
        }
        last = snapshot;
        listener.onEvent(snapshot, null);
    }
}
