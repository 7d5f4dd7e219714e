// Stand-in: gf.k_2 is the minified kotlin.SynchronizedLazyImpl, what lazy { ... } makes. It hands
// on to the real one (kotlin.LazyKt.lazy): the initializer runs once, on the first getValue().
package gf;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class k_2<T> implements Lazy<T>, java.io.Serializable {
    private final Lazy<T> lazy;

    public k_2(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
