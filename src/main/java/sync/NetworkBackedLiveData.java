package sync;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.valmevel.torlatix.App;

import app.data.CacheStoreKt;

/**
 * The announcement to show, as the cache holds it under "__cache_announcement". It starts from the
 * cache and, while observed, reads the cache again each time the network comes back (the
 * connectivity LiveData turns true), so a newer announcement saved meanwhile reaches observers.
 * A value equal to the current one is not set again.
 */
public final class NetworkBackedLiveData extends MediatorLiveData implements Observer {
    public final Context context;
    public final LiveData connected;

    public NetworkBackedLiveData(App context, LiveData connected) {
        super(CacheStoreKt.getCacheAnnouncement(context));
        this.context = context;
        this.connected = connected;
    }

    @Override
    public final void onChanged(Object obj) {
        if (!Boolean.TRUE.equals(obj)) {
            return;
        }
        Object announcement = CacheStoreKt.getCacheAnnouncement(this.context);
        if (announcement == null ? getValue() != null : !announcement.equals(getValue())) {
            setValue(announcement);
        }
    }

    @Override
    public final void onActive() {
        super.onActive();
        addSource(this.connected, this);
    }

    @Override
    public final void onInactive() {
        super.onInactive();
        removeSource(this.connected);
    }
}
