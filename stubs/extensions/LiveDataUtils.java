package extensions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

/**
 * Stand-in: a readable name the code uses for androidx.lifecycle.Transformations.distinctUntilChanged
 * (the result passes a source's value on only when it differs from the last one passed on).
 */
public final class LiveDataUtils {
    private LiveDataUtils() {
    }

    public static <T> MediatorLiveData<T> toMutable(LiveData<T> source) {
        return (MediatorLiveData<T>) Transformations.distinctUntilChanged(source);
    }
}
