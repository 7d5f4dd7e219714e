package app.sync;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import app.backend.Backend;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The store listener of the per-semester lists whose jobs suspend: kind 1 attendance, kind 2
 * classes. The job starts at once on the listener's thread (the main thread), so the list is
 * published before the next result can arrive. A failed listen keeps the cached list.
 */
public final class SnapshotListener implements EventListener {
    public final Object owner;
    public final int kind;

    public SnapshotListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object value, FirebaseFirestoreException error) {
        if (error != null) {
            Backend.crashlytics().recordException(error);
            return;
        }
        ea.z_2 snapshot = (ea.z_2) value;
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        if (this.kind == 1) {
            DocumentListUpdater job = new DocumentListUpdater((AttendanceLiveData) this.owner, snapshot);
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, (jobScope, continuation) -> job.invoke(jobScope, continuation));
        } else {
            DocumentListRefresher job = new DocumentListRefresher((SubjectListLiveData) this.owner, snapshot);
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, (jobScope, continuation) -> job.invoke(jobScope, continuation));
        }
    }
}
