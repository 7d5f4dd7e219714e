package ea;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.core.ViewSnapshot;

/**
 * Part of the in-memory Firestore stand-in, under the minified name the app's code uses for the
 * listener that turns a query result into the snapshot the app's listener receives: kind 0 for a
 * document reference (a document snapshot, empty when the document does not exist), kind 1 for a
 * query (a query snapshot).
 */
public final class d_2 implements EventListener<ViewSnapshot> {
    private final Object source;
    private final EventListener listener;
    private final int kind;

    public d_2(Object source, EventListener listener, int kind) {
        this.source = source;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onEvent(ViewSnapshot value, FirebaseFirestoreException error) {
        if (error != null) {
            listener.onEvent(null, error);
        } else if (kind == 0) {
            e_2 document = (e_2) source;
            listener.onEvent(new g_2(document.a, value.keys.isEmpty() ? null : value.data.get(0)), null);
        } else {
            listener.onEvent(new z_2(value), null);
        }
    }
}
