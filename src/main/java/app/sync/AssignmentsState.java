package app.sync;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.valmevel.torlatix.App;

import java.util.Collection;
import java.util.List;

import app.backend.Backend;
import app.data.CacheStoreKt;
import app.store.Registration;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

/**
 * Lists the assignments of the current user and semester. It starts from the list cached under "__cache_assignments"; each store result goes through
 * DocumentUpdateCoroutine, which caches it and replaces the list when it changed.
 */
public final class AssignmentsState extends MediatorLiveData implements Observer {
    public final Context context;
    public final LiveData userId;
    public final LiveData semesterId;
    public Registration subscription;

    public AssignmentsState(App context, LiveData userId, LiveData semesterId) {
        super(CacheStoreKt.getCacheAssignments(context));
        this.context = context;
        this.userId = userId;
        this.semesterId = semesterId;
    }

    /** The records the list holds now. */
    public final List getItems() {
        return (List) getValue();
    }

    /** Publishes a new list of records. */
    public final void replaceItems(List items) {
        setValue(items);
    }

    @Override
    public final void onChanged(Object obj) {
        Registration registration = this.subscription;
        if (registration != null) {
            registration.remove();
        }
        this.subscription = null;
        String semester = (String) obj;
        // The user id is read, not observed: a new semester id re-runs the query.
        String user = (String) this.userId.getValue();
        // Without a user or a semester there is nothing to list: the cache and the list are emptied.
        if (semester == null || StringsKt.isBlank(semester) || user == null || StringsKt.isBlank(user)) {
            EmptyList empty = EmptyList.INSTANCE;
            CacheStoreKt.saveCacheAssignments(this.context, empty);
            if (!((Collection) getValue()).isEmpty()) {
                setValue(empty);
            }
            return;
        }
        this.subscription = app.firebase.FirebaseUtils.semesterCollection(user, semester, "assignments").orderBy("createdAt", 1).addSnapshotListener((value, error) -> {
            if (error != null) {
                Backend.crashlytics().recordException(error);
                return;
            }
            new DocumentUpdateCoroutine(this, (com.google.firebase.firestore.QuerySnapshot) value).update();
        });
    }

    @Override
    public final void onActive() {
        super.onActive();
        addSource(semesterId, this);
    }

    @Override
    public final void onInactive() {
        removeSource(semesterId);
        Registration registration = this.subscription;
        if (registration != null) {
            registration.remove();
        }
        this.subscription = null;
        super.onInactive();
    }
}
