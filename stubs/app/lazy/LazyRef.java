// Stand-in: app.lazy.LazyRef is a readable name for a kotlin.Lazy made by lazy(mode) { ... }
// (app.lazyinit.LazyFactory.create); it hands every call on to that real Lazy.
package app.lazy;

import kotlin.Lazy;

public final class LazyRef<T> implements Lazy<T> {
    private final Lazy<T> lazy;

    public LazyRef(Lazy<T> lazy) {
        this.lazy = lazy;
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
