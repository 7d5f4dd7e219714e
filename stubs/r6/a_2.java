// Stand-in for the minified name r6.a_2: the shrinker's shared helper methods (outlined code) over
// androidx.activity.OnBackPressedDispatcherKt.addCallback and
// androidx.lifecycle.Transformations.distinctUntilChanged.
package r6;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {
    }

    /** addCallback(dispatcher, owner, enabled = true, onBackPressed). */
    public static OnBackPressedCallback F(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, Function1 onBackPressed) {
        return OnBackPressedDispatcherKt.addCallback(dispatcher, owner, true, onBackPressed);
    }

    /** distinctUntilChanged(source); the result is a MediatorLiveData, so a MutableLiveData. */
    public static MutableLiveData U(LiveData source) {
        return (MutableLiveData) Transformations.distinctUntilChanged(source);
    }
}
