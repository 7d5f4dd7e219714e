/*
 * Publishes the tasks of the user's selected semester. The value is seeded from the cached tasks.
 * While active it follows the semester id and reads the user id at the moment of each change. Each
 * change replaces the snapshot listener with a tasks query for both ids. An empty or null id
 * clears the task cache and the value; ids made only of whitespace still start a query here.
 */
package app.sync;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.valmevel.torlatix.App;

import java.util.Collection;

import app.backend.Backend;
import app.data.CacheStoreKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import app.store.Registration;

public final class UserSemesterLiveData extends MediatorLiveData implements Observer {
    public static final int STABLE_FLAG = 0;
    public final Context context;
    public final LiveData userId;
    public final LiveData semesterId;
    public Registration subscription;

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        // The old listener is removed first, so tasks of a previous semester cannot be published
        // after the switch.
        Registration registration = this.subscription;
        if (registration != null) {
            registration.remove();
        }
        this.subscription = null;

        String str2 = (String) this.userId.getValue();
        // Only null or zero-length ids count as missing, so " " is passed on to the query.
        if (str == null || str.length() == 0 || str2 == null || str2.length() == 0) {
            EmptyList empty = EmptyList.INSTANCE;
            CacheStoreKt.saveCacheTasks(this.context, empty);
            Object value = getValue();
            // The value is never null, because the constructor seeds it from the cache.
            Intrinsics.checkNotNull(value);
            if (!((Collection) value).isEmpty()) {
                setValue(empty);
                return;
            }
            return;
        }

        // The backend builds the tasks query for this user and semester, and the snapshot callback
        // publishes its results.
        this.subscription = Backend.tasksQuery(str2, str).addSnapshotListener(new SnapshotCallback(this, 11));
    }

    public UserSemesterLiveData(App context, LiveData userId, LiveData semesterId) {
        super(CacheStoreKt.getCacheTasks(context));
        this.context = context;
        this.userId = userId;
        this.semesterId = semesterId;
    }

    @Override
    public final void onActive() {
        super.onActive();
        addSource(semesterId, this);
    }

    @Override
    public final void onInactive() {
        // The source is detached before the listener is removed, so no new listener can be
        // registered afterwards.
        removeSource(semesterId);
        Registration registration = this.subscription;
        if (registration != null) {
            registration.remove();
        }
        this.subscription = null;
        super.onInactive();
    }
}
