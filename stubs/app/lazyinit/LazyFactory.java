// Stand-in: app.lazyinit.LazyFactory is a readable name for the owner lazy of viewModels():
// create hands on to kotlin.LazyKt.lazy(mode, ownerProducer); kind is the call site's number.
package app.lazyinit;

import app.lazy.LazyRef;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    private LazyFactory() {
    }

    public static LazyRef create(Function0 ownerProducer, int kind, LazyThreadSafetyMode mode) {
        return new LazyRef(LazyKt.lazy(mode, ownerProducer));
    }
}
