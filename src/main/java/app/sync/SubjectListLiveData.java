/*
 * Keeps the subject list for the current user and semester. The value starts from
 * CacheStoreKt.getCacheClasses. While observed, it follows the semesterId LiveData, and on each
 * change it releases the registration held in job and attaches SnapshotListener(this, 2) to
 * FirebaseUtils.querySubjects for the current user.
 */
package app.sync;

import android.content.Context;

import com.valmevel.torlatix.App;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.data.CacheStoreKt;
import app.firebase.FirebaseUtils;

import java.util.Collection;
import java.util.List;

public final class SubjectListLiveData extends MediatorLiveData<List> implements Observer<String> {
    public static final int DEFAULT_INDEX = 0;
    public final Context context;
    public final LiveData userId;
    public final LiveData semesterId;
    public ga.w_2 job;

    public SubjectListLiveData(App context, LiveData userId, LiveData semesterId) {
        super(CacheStoreKt.getCacheClasses(context));
        this.context = context;
        this.userId = userId;
        this.semesterId = semesterId;
    }

    /**
     * Only semesterId is a source, so a later userId change on its own does not run this again.
     */
    @Override
    public final void onChanged(String semesterId) {
        if (this.job != null) {
            this.job.a();
        }
        this.job = null;
        String userId = (String)this.userId.getValue();
        // When either id is null or passes zf.p_2.l0, the cached classes are set to hf.o_2.a. That
        // list is emitted only when the current list is non-empty.
        if (semesterId == null || zf.p_2.l0(semesterId) || userId == null || zf.p_2.l0(userId)) {
            List empty = hf.o_2.a;
            CacheStoreKt.saveCacheClasses(this.context, empty);
            Object value = getValue();
            hf.z_2.m(value);
            if (!((Collection)value).isEmpty()) {
                setValue(empty);
            }
            return;
        }
        ga.w_2 ref = FirebaseUtils.querySubjects(userId, semesterId).a(new SnapshotListener(this, 2));
        this.job = ref;
    }

    @Override
    public final void onActive() {
        super.onActive();
        addSource(this.semesterId, this);
    }

    /**
     * Releasing job here leaves no remote listener attached while the list has no active
     * observers. onActive restarts the query through the re-added source.
     */
    @Override
    public final void onInactive() {
        removeSource(this.semesterId);
        if (this.job != null) {
            this.job.a();
        }
        this.job = null;
        super.onInactive();
    }
}
