// Stand-in: lazy.LazyValue is the one readable name for the value of Kotlin's lazy { } (kotlin.SynchronizedLazyImpl).
// It hands on to the real one (kotlin.LazyKt.lazy): the initializer runs once, on the first
// getValue().
package lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyValue<T> implements Lazy<T>, java.io.Serializable {
    private final Lazy<T> lazy;

    public LazyValue(Function0<? extends T> initializer) {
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
