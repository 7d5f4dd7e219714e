/*
 * Publishes the user's current semester. The constructor seeds the value from JSON cached in
 * shared preferences, or null when nothing decodes. While active it follows the user id, and each
 * change replaces the snapshot listener on that user's semesters where isCurrentSemester is true,
 * limited to one document. A blank id clears the cached semester and the value. onInactive removes
 * the source and the listener.
 */
package app.sync;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.valmevel.torlatix.App;

import app.backend.Backend;
import app.data.CacheStoreKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import app.query.Filter;
import app.query.Query;
import app.torlatix.models.Semester;
import kotlin.jvm.internal.Intrinsics;
import app.store.Registration;
import kotlin.text.StringsKt;

public final class CurrentSemesterLiveData extends MediatorLiveData implements Observer {
    public static final int STABLE_FLAG = 0;
    public final Context context;
    public final LiveData userId;
    public Registration subscription;

    @Override
    public final void onChanged(Object obj) {
        // Receives each user id while active; results arrive through the snapshot callback.
        String str = (String) obj;
        // The previous listener is removed first so a stale user's semester cannot be published
        // after the switch.
        Registration registration = this.subscription;
        if (registration != null) {
            registration.remove();
        }
        this.subscription = null;
        // For a null or blank id the cache entry is cleared, and the value is set to null only
        // when it is not null already, which avoids a duplicate emission.
        if (str == null || StringsKt.isBlank(str)) {
            CacheStoreKt.saveCurrentSemester(this.context, null);
            if (getValue() != null) {
                setValue(null);
                return;
            }
            return;
        }
        Query query = Backend.firestore().collection("users").document(str).collection("semesters").where(Filter.equalTo(Boolean.TRUE, "isCurrentSemester"));
        // Only the first matching semester is needed
        this.subscription = new Query(query.baseQuery.limit(1L), query.store).addSnapshotListener(new SnapshotCallback(this, 3));
    }

    public CurrentSemesterLiveData(App context, LiveData userId) {
        super();
        this.context = context;
        this.userId = userId;

        // The cache holds the JSON of a nullable Semester under this key; a missing key leaves
        // decoded as null.
        String string = CacheStoreKt.getAppSharedPreferences(context).getString("__cache_current_semester", null);
        Semester decoded = null;
        try {
            Json json = CacheStoreKt.json;
            if (string != null) {
                decoded = (Semester) json.decodeFromString(BuiltinSerializersKt.getNullable(Semester.Companion.serializer()), string);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (string != null) {
                Backend.crashlytics().log(string);
            }
            Backend.crashlytics().recordException(e);
        }

        // setValue runs in the constructor, so this LiveData must be created on the main thread.
        setValue(decoded);
    }

    @Override
    public final void onActive() {
        super.onActive();
        addSource(userId, this);
    }

    @Override
    public final void onInactive() {
        super.onInactive();
        // Detaching the source before removing the listener ensures no new listener is registered
        // after it is dropped.
        removeSource(userId);
        Registration registration = this.subscription;
        if (registration != null) {
            registration.remove();
        }
        this.subscription = null;
    }
}
