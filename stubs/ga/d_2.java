package ga;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.core.ViewSnapshot;

import java.util.concurrent.Executor;

/**
 * Part of the in-memory Firestore stand-in, under the minified name the app's code uses for
 * Firestore's async event listener: hands each result to the wrapped listener on the executor,
 * unless the registration was removed in the meantime.
 */
public final class d_2 implements EventListener<ViewSnapshot> {
    private final Executor executor;
    private final EventListener<ViewSnapshot> listener;
    private volatile boolean muted;

    public d_2(Executor executor, EventListener<ViewSnapshot> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onEvent(ViewSnapshot value, FirebaseFirestoreException error) {
        executor.execute(() -> {
            if (!muted) {
                listener.onEvent(value, error);
            }
        });
    }

    public void mute() {
        muted = true;
    }
}
