package r6;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * LiveData helpers of the premium screen's combined values.
 */
public final class LiveDataKt {
    private LiveDataKt() {
    }

    /**
     * The combined value as the MutableLiveData it is, so its builder can seed it with the value
     * its sources give now, before any of them emits.
     */
    public static <T> MutableLiveData<T> asMutableLiveData(MediatorLiveData<T> liveData) {
        return liveData;
    }
}
