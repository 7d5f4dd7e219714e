/*
 * Publishes the dated lesson events of the current semester. The value starts with the cached
 * events. While active it follows the semester, classes and holidays sources, and each change
 * starts a background generation run that posts a new list only when it differs from the cache.
 * With no semester, the cache and the value are emptied on the calling thread.
 */
package app.sync;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.valmevel.torlatix.App;

import java.util.Collection;

import async.CoroutineLauncher;
import app.data.CacheStoreKt;
import app.torlatix.models.Semester;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class TimetableLiveData extends MediatorLiveData implements Observer {
    /**
     * True only while onActive attaches the first sources, so their initial deliveries do not each
     * start a run.
     */
    public boolean isRefreshing;
    public final Context context;
    public final LiveData semester;
    public final LiveData classes;
    public final LiveData holidays;
    /**
     * A single-slot view of the default dispatcher, so generation runs never overlap.
     */
    public final CoroutineDispatcher generation = Dispatchers.getDefault().limitedParallelism(1, null);

    @Override
    public final void onChanged(Object obj) {
        // Ignores the initial values delivered while onActive is still attaching sources.
        if (this.isRefreshing) {
            return;
        }

        Semester semester = (Semester) this.semester.getValue();
        // Without a semester there is nothing to generate: the cache is cleared and a non-empty
        // value is replaced with an empty list.
        if (semester == null) {
            EmptyList empty = EmptyList.INSTANCE;
            CacheStoreKt.saveCacheEvents(this.context, empty);
            Object value = getValue();
            Intrinsics.checkNotNull(value);
            if (!((Collection) value).isEmpty()) {
                setValue(empty);
                return;
            }
            return;
        }

        // Generation runs on the default dispatcher, one run at a time so that they publish (with
        // postValue) in the order the changes came.
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(this.generation), null, new GenerateLessonsAction(this, semester, null), 3);
    }

    public TimetableLiveData(App context, LiveData semester, SubjectListLiveData classes, ExamsState holidays) {
        super(CacheStoreKt.getCacheEvents(context));
        this.context = context;
        this.semester = semester;
        this.classes = classes;
        this.holidays = holidays;
    }

    @Override
    public final void onActive() {
        super.onActive();
        // Suppress recomputation until the last source is attached
        this.isRefreshing = true;
        addSource(this.semester, this);
        addSource(this.classes, this);
        this.isRefreshing = false;
        // The flag is cleared before holidays is attached, so holidays' initial delivery starts a
        // single generation run that sees all three sources.
        addSource(this.holidays, this);
    }
}
