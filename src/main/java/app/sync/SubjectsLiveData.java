/*
 * Publishes the subjects of the user's selected semester, ordered by createdAt. The value is
 * seeded from a cached JSON list, or an empty list when decoding fails. While active it follows
 * the semester id and reads the user id at the moment of each change, so a change to the user id
 * alone does not start a new query. Each change replaces the snapshot listener, and a blank
 * semester or user id empties the cache and the value.
 */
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
import kotlinx.serialization.json.Json;
import app.torlatix.models.Subject;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import app.store.Registration;
import kotlin.text.StringsKt;

public final class SubjectsLiveData extends MediatorLiveData implements Observer {
    public static final int STABLE_FLAG = 0;
    public final Context context;
    public final LiveData userId;
    public final LiveData semesterId;
    public Registration subscription;

    @Override
    public final void onChanged(Object obj) {
        // The argument is the semester id; the user id is read directly from its LiveData.
        String str = (String) obj;
        // The previous listener is removed before anything else, so subjects of an older semester
        // cannot arrive after the switch.
        Registration registration = this.subscription;
        if (registration != null) {
            registration.remove();
        }
        this.subscription = null;

        String str2 = (String) this.userId.getValue();
        // Both ids must be non-blank; if either is missing, the subjects are cleared instead of
        // queried.
        if (str == null || StringsKt.isBlank(str) || str2 == null || StringsKt.isBlank(str2)) {
            EmptyList empty = EmptyList.INSTANCE;
            CacheStoreKt.saveCacheSubjects(this.context, empty);
            Object value = getValue();
            // The value is never null, because the constructor always seeds a list.
            Intrinsics.checkNotNull(value);
            if (!((Collection) value).isEmpty()) {
                setValue(empty);
                return;
            }
            return;
        }

        // The backend builds the subjects query for this user and semester, and the snapshot
        // callback publishes its results.
        this.subscription = Backend.subjectsQuery(str2, str).orderBy("createdAt", 2).addSnapshotListener(new SnapshotCallback(this, 10));
    }

    public SubjectsLiveData(App context, LiveData userId, LiveData semesterId) {
        super(decodeCache(context));
        this.context = context;
        this.userId = userId;
        this.semesterId = semesterId;
    }

    private static List decodeCache(App context) {
        // A missing key reads as an empty JSON array.
        String string = CacheStoreKt.getAppSharedPreferences(context).getString("__cache_subjects", "[]");
        List list;

        try {
            Json json = CacheStoreKt.json;
            String source = string != null ? string : "[]";
            ArrayListSerializer codec = new ArrayListSerializer(Subject.Companion.serializer());
            list = (List) json.decodeFromString(codec, source);
        } catch (Exception e) {
            e.printStackTrace();
            if (string != null) {
                Backend.crashlytics().log(string);
            }
            Backend.crashlytics().recordException(e);
            list = EmptyList.INSTANCE;
        }

        return list;
    }

    @Override
    public final void onActive() {
        super.onActive();
        addSource(semesterId, this);
    }

    @Override
    public final void onInactive() {
        // The source is detached first, so no listener is registered after this one is removed.
        removeSource(semesterId);
        Registration registration = this.subscription;
        if (registration != null) {
            registration.remove();
        }
        this.subscription = null;
        super.onInactive();
    }
}
