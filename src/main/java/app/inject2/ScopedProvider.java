package app.inject2;

import javax.inject.Provider;

/** A {@link Provider} implementation which memoizes the value returned from a {@link Provider}. */
public final class ScopedProvider implements Provider {
  /**
   * Sentinel that no delegate result can equal, so a null returned by the delegate still counts as
   * computed and is cached.
   */
  public static final Object UNINITIALIZED = new Object();

  /**
   * An argument that is already a ScopedProvider is returned unchanged, so it is not memoized
   * twice.
   */
  public static Provider of(ProviderSource delegate) {
    if ((Object) delegate instanceof ScopedProvider) {
      return delegate;
    }

    ScopedProvider scopedProvider = new ScopedProvider();
    scopedProvider.instance = UNINITIALIZED;
    scopedProvider.delegate = delegate;
    return scopedProvider;
  }

  public volatile Provider delegate;
  public volatile Object instance;

  @Override
  public Object get() {
    // Double-checked locking: after the first call, the volatile read returns the cached value
    // without taking the lock.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          Object currentInstance = instance;
          // instance should either still be UNINITIALIZED, or match the result of delegate.get().
          // If it's neither of these things, the delegate called back into this provider and
          // produced a different value, so we throw.
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a "
                    + "circular dependency.");
          }
          // The value is published before the delegate is dropped. Later calls see a value other
          // than UNINITIALIZED and never touch the null delegate.
          instance = result;
          // Release the delegate
          delegate = null;
        }
      }
    }
    return result;
  }
}
