/*
 * Adapts a cached value whose stored form is a string: snapshot values are cast to String and
 * decoded with fromPrefs, and values sent to the remote side are encoded with toPrefs, so both
 * directions use the preferences format.
 */
package app.sync;

import androidx.lifecycle.LiveData;

import com.valmevel.torlatix.App;

public abstract class AbstractCachedLiveData extends CachedValue {
    public AbstractCachedLiveData(App application, LiveData liveData, String str) {
        super(application, liveData, str);
    }

    @Override
    public final Object fromSnapshot(Object obj) {
        return fromPrefs((String) obj);
    }

    @Override
    public final Object toRemote(Object obj) {
        return toPrefs(obj);
    }
}
