// Readable alias of androidx.lifecycle.Transformations.distinctUntilChanged under the name the
// semester form code imports (app.livedata.Transformations). The library builds a MediatorLiveData
// and returns it typed as LiveData; its callers keep it as a MediatorLiveData or MutableLiveData.
package app.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public final class Transformations {
    private Transformations() {
    }

    public static MediatorLiveData distinctUntilChanged(LiveData source) {
        return (MediatorLiveData) androidx.lifecycle.Transformations.distinctUntilChanged(source);
    }
}
