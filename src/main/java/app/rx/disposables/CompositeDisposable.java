/*
 * Thread-safe container that collects Disposable resources and disposes them all at once. Each
 * mutating call first reads the volatile disposed flag without a lock, then rechecks it under the
 * object's monitor. Once dispose wins, later add calls dispose their argument at once and return
 * false. dispose detaches the storage under the lock and disposes the items outside it, collecting
 * non-fatal failures and rethrowing them after the loop. The kind fixed at construction picks the
 * storage for the object's whole life.
 */
package app.rx.disposables;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

// kind 0 keeps its disposables in a hash set, any other kind in a linked list
public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Becomes true once, under the lock, and is never reset; being volatile lets the fast-path
     * checks see it without locking.
     */
    public volatile boolean disposed;

    /**
     * Holds an OpenHashSet for kind 0 and a List for other kinds. It is created on first add and
     * cleared on dispose.
     */
    public Object resources;

    public final int kind;

    public CompositeDisposable(int kind) {
        this.kind = kind;
    }

    /**
     * Add for kind 0; there is no null check. Adding an item already in the set still leaves one
     * copy and still returns true.
     */
    private boolean addToSet(Disposable disposable) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    OpenHashSet purchaseStatus = (OpenHashSet) this.resources;
                    if (purchaseStatus == null) {
                        purchaseStatus = new OpenHashSet();
                        this.resources = purchaseStatus;
                    }
                    purchaseStatus.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed, so the caller's resource is
        // disposed rather than kept.
        disposable.dispose();
        return false;
    }

    /**
     * Delete for kind 0. A null item throws NullPointerException even after disposal. It returns
     * false when the container is disposed or the set was never created, and it does not dispose
     * the removed item.
     */
    private boolean removeFromSet(Disposable disposable) {
        Objects.requireNonNull(disposable, "Disposable item is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (!this.disposed) {
                OpenHashSet purchaseStatus = (OpenHashSet) this.resources;
                if (purchaseStatus != null) {
                    // OpenHashSet.remove probes linearly for the item and closes the gap it leaves.
                    return purchaseStatus.remove(disposable);
                }
                return false;
            }
        }
        return false;
    }

    private void disposeSet() {
        if (this.disposed) {
            return;
        }
        OpenHashSet purchaseStatus;
        List arrayList;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            // The flag and the storage change together inside the lock. A concurrent add therefore
            // either lands first and is disposed below, or sees the flag and disposes its own
            // argument.
            this.disposed = true;
            purchaseStatus = (OpenHashSet) this.resources;
            arrayList = null;
            this.resources = null;
        }
        if (purchaseStatus == null) {
            return;
        }
        // keys() exposes the backing table, including empty null slots, which the instanceof check
        // skips.
        for (Object obj : purchaseStatus.keys()) {
            if (obj instanceof Disposable) {
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable th) {
                    // Fatal errors escape at once and leave later items undisposed; other failures
                    // are collected so that one failing item does not stop the rest.
                    Exceptions.throwIfFatal(th);
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    arrayList.add(th);
                }
            }
        }
        if (arrayList == null) {
            return;
        }
        // A single failure is rethrown through ExceptionHelper.wrapOrThrow, which throws Errors as
        // they are and wraps checked exceptions in a runtime exception; two or more failures go
        // together into a CompositeException.
        if (arrayList.size() == 1) {
            throw ExceptionHelper.wrapOrThrow((Throwable) arrayList.get(0));
        }
        throw new CompositeException(arrayList);
    }

    /**
     * Adds to the storage selected by kind; once this container is disposed, it disposes the
     * argument and returns false.
     */
    public final boolean add(Disposable disposable) {
        switch (this.kind) {
            case 0:
                return addToSet(disposable);
            default:
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            List list = (List) this.resources;
                            if (list == null) {
                                // A LinkedList keeps insertion order and duplicates, so adding the
                                // same item twice stores two entries and dispose then disposes it
                                // twice.
                                list = new LinkedList();
                                this.resources = list;
                            }
                            list.add(disposable);
                            return true;
                        }
                    }
                }
                disposable.dispose();
                return false;
        }
    }

    /**
     * Unlike delete, this also disposes the item, but only when it was actually found and removed.
     */
    public final boolean remove(Disposable disposable) {
        // As in RxJava's CompositeDisposable: delete, then dispose what was removed.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Takes the item out without disposing it. It returns false when the container is disposed,
     * the item was never added or it was already removed. For the list kind, only the first of
     * several duplicate entries is removed.
     */
    public final boolean delete(Disposable disposable) {
        boolean removed;
        switch (this.kind) {
            case 0:
                return removeFromSet(disposable);
            default:
                Objects.requireNonNull(disposable, "Disposable item is null");
                if (this.disposed) {
                    return false;
                }
                synchronized (this) {
                    if (this.disposed) {
                        return false;
                    }
                    List list = (List) this.resources;
                    if (list != null && list.remove(disposable)) {
                        removed = true;
                    } else {
                        removed = false;
                    }
                    return removed;
                }
        }
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                disposeSet();
                return;
            default:
                // Mirrors disposeSet for the list kind: detach under the lock, then dispose
                // outside it.
                if (this.disposed) {
                    return;
                }
                List list;
                List list2;
                synchronized (this) {
                    if (this.disposed) {
                        return;
                    }
                    this.disposed = true;
                    list = (List) this.resources;
                    list2 = null;
                    this.resources = null;
                }
                if (list == null) {
                    return;
                }
                // Items are disposed in the order they were added.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Disposable disposable = (Disposable) it.next();
                    try {
                        disposable.dispose();
                    } catch (Throwable th) {
                        Exceptions.throwIfFatal(th);
                        if (list2 == null) {
                            list2 = new ArrayList();
                        }
                        list2.add(th);
                    }
                }
                if (list2 == null) {
                    return;
                }
                if (list2.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow((Throwable) list2.get(0));
                }
                throw new CompositeException(list2);
        }
    }

    /**
     * Both kinds read the same volatile flag.
     */
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return this.disposed;
            default:
                return this.disposed;
        }
    }
}
