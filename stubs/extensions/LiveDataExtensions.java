package extensions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

/**
 * Stand-in: a readable name the code uses for androidx.lifecycle.Transformations.distinctUntilChanged
 * (the result passes a source's value on only when it differs from the last one passed on).
 */
public final class LiveDataExtensions {
    private LiveDataExtensions() {
    }

    public static <T> MediatorLiveData<T> derive(LiveData<T> source) {
        return (MediatorLiveData<T>) Transformations.distinctUntilChanged(source);
    }

    public static <T> MediatorLiveData<T> asMutableLiveData(LiveData<T> source) {
        return (MediatorLiveData<T>) Transformations.distinctUntilChanged(source);
    }
}
