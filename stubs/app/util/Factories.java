// Stand-in: app.util.Factories is a readable name for two of the shrinker's shared helper methods
// (outlined code) that the grade screens call, on the real library: lazy is kotlin's
// lazy(mode) { ownerProducer() } (as n9.u_2.f), mediatorOf checks that both sources are given,
// as the combine functions' parameter checks do, and makes the empty MediatorLiveData they fill.
package app.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class Factories {
    private Factories() {
    }

    /** lazy(mode) { ownerProducer() }; kind is the call site's number. */
    public static Lazy lazy(Function0 ownerProducer, int kind, LazyThreadSafetyMode mode) {
        return LazyKt.lazy(mode, ownerProducer);
    }

    /** A new MediatorLiveData for two sources, after the not-null checks of both by name. */
    public static MediatorLiveData mediatorOf(LiveData source1, String name1, LiveData source2, String name2) {
        Intrinsics.checkNotNullParameter(source1, name1);
        Intrinsics.checkNotNullParameter(source2, name2);
        return new MediatorLiveData();
    }
}
