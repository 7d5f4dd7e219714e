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
 * Lists the instructors of the current user. It starts from the list cached under "__cache_instructors"; each store result goes through
 * DocumentSaveCoroutine, which caches it and replaces the list when it changed.
 */
public final class LocalDocumentStore extends MediatorLiveData implements Observer {
    public final Context context;
    public final LiveData userId;
    public Registration subscription;

    public LocalDocumentStore(App context, LiveData userId) {
        super(CacheStoreKt.getCacheInstructors(context));
        this.context = context;
        this.userId = userId;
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
        String user = (String) obj;
        // Without a user there is nothing to list: the cache and the list are emptied.
        if (user == null || StringsKt.isBlank(user)) {
            EmptyList empty = EmptyList.INSTANCE;
            CacheStoreKt.saveCacheInstructors(this.context, empty);
            if (!((Collection) getValue()).isEmpty()) {
                setValue(empty);
            }
            return;
        }
        this.subscription = Backend.firestore().collection("users").document(user).collection("instructors").orderBy("createdAt", 1).addSnapshotListener((value, error) -> {
            if (error != null) {
                Backend.crashlytics().recordException(error);
                return;
            }
            new DocumentSaveCoroutine(this, (com.google.firebase.firestore.QuerySnapshot) value).save();
        });
    }

    @Override
    public final void onActive() {
        super.onActive();
        addSource(userId, this);
    }

    @Override
    public final void onInactive() {
        removeSource(userId);
        Registration registration = this.subscription;
        if (registration != null) {
            registration.remove();
        }
        this.subscription = null;
        super.onInactive();
    }
}
