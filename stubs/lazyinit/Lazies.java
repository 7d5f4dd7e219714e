// Stand-in: lazyinit.Lazies is a readable name for the owner lazy of viewModels(): lazy hands on
// to kotlin.LazyKt.lazy(mode, ownerProducer); kind is the call site's number.
package lazyinit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class Lazies {
    private Lazies() {
    }

    public static Lazy lazy(Function0 ownerProducer, int kind, LazyThreadSafetyMode mode) {
        return LazyKt.lazy(mode, ownerProducer);
    }
}
