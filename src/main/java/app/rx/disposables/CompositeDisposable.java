package app.rx.disposables;

import app.errors.CoroutineLauncher;
import app.rx.helpers.DisposableContainer;
import app.rx.internal.ExceptionHelper;
import app.rx.internal.PurchaseStatus;
import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

// kind 0 keeps its disposables in a hash set, any other kind in a linked list
public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Volatile so the unlocked fast-path checks see a dispose made on another thread. Once true,
     * it never goes back to false.
     */
    public volatile boolean disposed;

    /**
     * Holds a PurchaseStatus for kind 0 and a List for other kinds. It is created on first add and
     * cleared on dispose.
     */
    public Object resources;

    public final int kind;

    public CompositeDisposable(int kind) {
        this.kind = kind;
    }

    /**
     * The disposed flag is checked again under the lock because dispose may win in between. Adding
     * to a disposed container disposes the item at once and returns false, so it never outlives
     * the container.
     */
    private boolean addToSet(Disposable disposable) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    PurchaseStatus purchaseStatus = (PurchaseStatus) this.resources;
                    if (purchaseStatus == null) {
                        purchaseStatus = new PurchaseStatus();
                        this.resources = purchaseStatus;
                    }
                    purchaseStatus.add(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    private boolean removeFromSet(Disposable disposable) {
        // Removing does not dispose the item. Null is rejected even after disposal.
        Objects.requireNonNull(disposable, "Disposable item is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (!this.disposed) {
                PurchaseStatus purchaseStatus = (PurchaseStatus) this.resources;
                if (purchaseStatus != null) {
                    Object[] keys = purchaseStatus.keys;
                    int mask = purchaseStatus.mask;
                    // Spreads the hash by multiplying, then folds the high 16 bits into the low
                    // ones before masking to a slot.
                    int hash = disposable.hashCode() * -1640531527;
                    int index = (hash ^ hash >>> 16) & mask;
                    Object current = keys[index];
                    if (current != null) {
                        if (!current.equals(disposable)) {
                            // Linear probing until the entry or an empty slot is found
                            Object next;
                            do {
                                index = index + 1 & mask;
                                next = keys[index];
                                if (next == null) {
                                    // An empty slot ends the probe chain, so the item is absent.
                                    return false;
                                }
                            } while (!next.equals(disposable));
                            purchaseStatus.removeEntry(index, mask, keys);
                        } else {
                            purchaseStatus.removeEntry(index, mask, keys);
                        }
                        return true;
                    }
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
        PurchaseStatus purchaseStatus;
        List arrayList;
        // Takes the resources and sets disposed under the lock, then disposes outside it.
        // Callbacks never run while this monitor is held, and this container disposes each item at
        // most once.
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            purchaseStatus = (PurchaseStatus) this.resources;
            arrayList = null;
            this.resources = null;
        }
        if (purchaseStatus == null) {
            return;
        }
        // The key array has empty slots, and the instanceof check skips them.
        for (Object obj : purchaseStatus.keys) {
            if (obj instanceof Disposable) {
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable th) {
                    // Fatal errors propagate at once. Others are collected so the remaining items
                    // still get disposed.
                    CoroutineLauncher.throwIfFatal(th);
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
        // One error is rethrown alone; several are bundled in a CompositeException.
        if (arrayList.size() == 1) {
            throw ExceptionHelper.wrapOrThrow((Throwable) arrayList.get(0));
        }
        throw new CompositeException(arrayList);
    }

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
                                // A LinkedList keeps duplicates, and remove takes out only the
                                // first equal entry.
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

    public final boolean remove(Disposable disposable) {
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
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Disposable disposable = (Disposable) it.next();
                    try {
                        disposable.dispose();
                    } catch (Throwable th) {
                        CoroutineLauncher.throwIfFatal(th);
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

    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return this.disposed;
            default:
                return this.disposed;
        }
    }
}
