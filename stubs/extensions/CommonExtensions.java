// Stand-in for extensions.CommonExtensions, readable names of two library functions that the class
// form uses: LiveData's distinctUntilChanged (androidx.lifecycle.Transformations) and the activity
// library's OnBackPressedDispatcher.addCallback(owner) { } (androidx.activity.OnBackPressedDispatcherKt).
package extensions;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommonExtensions {
    private CommonExtensions() {
    }

    /** Passes the source's value on only when it differs from the last one passed on. */
    public static <T> MediatorLiveData<T> distinctValues(LiveData<T> source) {
        return (MediatorLiveData<T>) Transformations.distinctUntilChanged(source);
    }

    /** Adds an enabled back callback that lives as long as the owner. */
    public static OnBackPressedCallback addBackCallback(OnBackPressedDispatcher dispatcher, LifecycleOwner owner,
            Function1<? super OnBackPressedCallback, Unit> onBackPressed) {
        return OnBackPressedDispatcherKt.addCallback(dispatcher, owner, true, onBackPressed);
    }
}
