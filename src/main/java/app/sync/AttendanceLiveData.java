/*
 * Keeps a live attendance list for the current user and semester. It starts from the JSON cached
 * in app shared preferences. While observed, it follows the semesterId LiveData and replaces its
 * remote query each time the semester changes. The current registration is held in job, and both
 * onChanged and onInactive call a() on it and clear it before going on, so job holds only one
 * registration at a time.
 */
package app.sync;

import android.content.Context;

import com.valmevel.torlatix.App;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.data.CacheStoreKt;
import app.firebase.FirebaseUtils;
import app.torlatix.models.Attendance;

import java.util.Collection;
import java.util.List;

public final class AttendanceLiveData extends MediatorLiveData<List<Attendance>> implements Observer<String> {
    public static final int DEFAULT_INDEX = 0;
    public final Context context;
    public final LiveData userId;
    public final LiveData semesterId;
    public ga.w_2 job;

    public AttendanceLiveData(App context, LiveData userId, LiveData semesterId) {
        // The cache is read in a static helper because it runs as the superclass constructor
        // argument, before any field is assigned.
        super(loadCachedAttendance(context));
        this.context = context;
        this.userId = userId;
        this.semesterId = semesterId;
    }

    private static List loadCachedAttendance(App context) {
        String cached = CacheStoreKt.getAppSharedPreferences(context).getString("__cache_attendance", "[]");
        List cachedArray;
        try {
            cachedArray = (List) CacheStoreKt.json.decodeFromString(new ng.c_2(Attendance.Companion.serializer()), cached != null ? cached : "[]");
        } catch (Exception e) {
            e.printStackTrace();
            if (cached != null) FirebaseUtils.crashlytics().a(cached);
            FirebaseUtils.crashlytics().b(e);
            cachedArray = hf.o_2.a;
        }
        return cachedArray;
    }

    /**
     * userId is read here but not observed, so only a semesterId change starts a new query.
     */
    @Override
    public final void onChanged(String semesterId) {
        if (this.job != null) {
            this.job.a();
        }
        this.job = null;
        String userId = (String) this.userId.getValue();
        // When either id is null or passes zf.p_2.l0, the cache is overwritten with hf.o_2.a.
        // setValue is skipped when the current list is already empty, which avoids a redundant
        // emission.
        if (semesterId == null || zf.p_2.l0(semesterId) || userId == null || zf.p_2.l0(userId)) {
            List empty = hf.o_2.a;
            CacheStoreKt.saveCacheAttendance(this.context, empty);
            Object value = getValue();
            hf.z_2.m(value);
            if (!((Collection) value).isEmpty()) {
                setValue(empty);
            }
            return;
        }
        ga.w_2 ref = FirebaseUtils.queryAttendance(userId, semesterId).c("date", 1).a(new SnapshotListener(this, 1));
        this.job = ref;
    }

    @Override
    public final void onActive() {
        super.onActive();
        // Because the source is added only while active, a semesterId that already holds a value
        // is delivered at once, which starts the query.
        addSource(this.semesterId, this);
    }

    @Override
    public final void onInactive() {
        // Removing the source and releasing job leaves no remote listener while nothing observes.
        // The next onActive adds the source again and queries again.
        removeSource(this.semesterId);
        if (this.job != null) {
            this.job.a();
        }
        this.job = null;
        super.onInactive();
    }
}
