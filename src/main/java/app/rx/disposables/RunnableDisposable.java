/*
 * Disposable built on an AtomicReference, in one of two modes chosen by the constructor. The
 * Runnable form (kind 0) runs its action at most once, on the first dispose, and reports disposed
 * once the reference is null. The no-argument form (kind 1) starts empty and holds a swappable
 * Disposable, with RxJava's DisposableHelper sentinel marking disposal. replace swaps in a new
 * Disposable and disposes the old one.
 */
package app.rx.disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

// kind 0 holds a Runnable to run once on dispose, kind 1 holds a replaceable Disposable
public final class RunnableDisposable extends AtomicReference implements Disposable {
    public final int kind;

    public RunnableDisposable(Runnable runnable) {
        super(runnable);
        this.kind = 0;
    }

    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                // A null runnable passed to the constructor makes this report disposed from the
                // start.
                return get() == null;
            default:
                return DisposableHelper.isDisposed((Disposable) get());
        }
    }

    /**
     * Casts the held value to Disposable, so it belongs to the no-argument form. The loop retries
     * until compareAndSet installs the new value over an unchanged current one; if disposal
     * already happened, the incoming item is disposed instead of stored.
     */
    public final void replace(Disposable disposable) {
        Disposable disposable2;
        do {
            disposable2 = (Disposable) get();
            if (disposable2 == DisposableHelper.DISPOSED) {
                if (disposable != null) {
                    disposable.dispose();
                    return;
                }
                return;
            }
        } while (!compareAndSet(disposable2, disposable));
        // The old value is disposed only after the swap has succeeded, so it is disposed once.
        if (disposable2 != null) {
            disposable2.dispose();
        }
    }

    @Override
    public final void dispose() {
        Object andSet;
        switch (this.kind) {
            case 0:
                // getAndSet(null) lets only one of several concurrent callers obtain the runnable,
                // so it runs at most once; the plain get first skips the write when the reference
                // is already cleared.
                if (get() != null && (andSet = getAndSet(null)) != null) {
                    ((Runnable) andSet).run();
                    return;
                }
                return;
            default:
                // Swaps in the DISPOSED sentinel and disposes whatever was held before.
                DisposableHelper.dispose(this);
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
            default:
                return super.toString();
        }
    }

    /**
     * Starts with a null reference, which DisposableHelper treats as not disposed.
     */
    public RunnableDisposable() {
        super();
        this.kind = 1;
    }
}
