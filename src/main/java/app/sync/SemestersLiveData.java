/*
 * Publishes the user's semesters, ordered by startDate. The value is seeded from a JSON list
 * cached in shared preferences, which falls back to an empty list when it cannot be decoded. While
 * active, each user id change replaces the snapshot listener on that user's semesters collection.
 * A blank id empties both the cache and the value. onInactive detaches the id source and removes
 * the listener.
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
import app.torlatix.models.Semester;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import app.store.Registration;
import kotlin.text.StringsKt;

public final class SemestersLiveData extends MediatorLiveData implements Observer {
    public static final int STABLE_FLAG = 0;
    public final Context context;
    public final LiveData userId;
    public Registration subscription;

    @Override
    public final void onChanged(Object obj) {
        // Receives each user id while active; the list itself arrives through the snapshot
        // callback.
        String str = (String) obj;
        // The old listener is removed first, so semesters of a previous user cannot be published
        // after the switch.
        Registration registration = this.subscription;
        if (registration != null) {
            registration.remove();
        }
        this.subscription = null;

        // For a null or blank id the cache becomes an empty list, and the value is replaced only
        // when it still holds items, which avoids a duplicate empty emission.
        if (str == null || StringsKt.isBlank(str)) {
            EmptyList empty = EmptyList.INSTANCE;
            CacheStoreKt.saveCacheSemesters(this.context, empty);
            Object value = getValue();
            // The value is never null, because the constructor seeds it with a decoded or empty
            // list.
            Intrinsics.checkNotNull(value);
            if (!((Collection) value).isEmpty()) {
                setValue(empty);
                return;
            }
            return;
        }

        this.subscription = Backend.firestore().collection("users").document(str).collection("semesters").orderBy("startDate", 2).addSnapshotListener(new SnapshotCallback(this, 9));
    }

    public SemestersLiveData(App context, LiveData userId) {
        // The cache is decoded in a static helper because the super call must come first and
        // cannot use instance fields.
        super(decodeCache(context));
        this.context = context;
        this.userId = userId;
    }

    private static List decodeCache(App context) {
        // A missing key reads as an empty JSON array, so a fresh install decodes to an empty list.
        String string = CacheStoreKt.getAppSharedPreferences(context).getString("__cache_semesters", "[]");
        List list;

        try {
            Json json = CacheStoreKt.json;
            String source = string != null ? string : "[]";
            ArrayListSerializer codec = new ArrayListSerializer(Semester.Companion.serializer());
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
        addSource(userId, this);
    }

    @Override
    public final void onInactive() {
        // The source is detached before the listener is removed, so no new listener can be
        // registered afterwards.
        removeSource(userId);
        Registration registration = this.subscription;
        if (registration != null) {
            registration.remove();
        }
        this.subscription = null;
        super.onInactive();
    }
}
