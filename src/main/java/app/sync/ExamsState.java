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
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Lists the holidays of the current user. It starts from the list cached under "__cache_holidays"; each store result goes through
 * DocumentMapper, which caches it and replaces the list when it changed. TimetableLiveData leaves
 * out the lessons that fall on these holidays.
 */
public final class ExamsState extends MediatorLiveData implements Observer {
    /** The context the cache is written with. */
    public final Context storage;
    public final LiveData userId;
    public Registration subscription;

    public ExamsState(App context, LiveData userId) {
        super(CacheStoreKt.getCacheHolidays(context));
        this.storage = context;
        this.userId = userId;
    }

    /** The records the list holds now. */
    public final List currentItems() {
        return (List) getValue();
    }

    /** Publishes a new list of records. */
    public final void updateItems(List items) {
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
            CacheStoreKt.saveCacheHolidays(this.storage, empty);
            if (!((Collection) getValue()).isEmpty()) {
                setValue(empty);
            }
            return;
        }
        this.subscription = Backend.firestore().collection("users").document(user).collection("holidays").orderBy("createdAt", 1).addSnapshotListener((value, error) -> {
            if (error != null) {
                Backend.crashlytics().recordException(error);
                return;
            }
            // The mapping job does not suspend, so it runs to its end here, on the listener's thread.
            DocumentMapper job = new DocumentMapper(this, (ea.z_2) value);
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, (scope, continuation) -> job.invoke(continuation));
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
