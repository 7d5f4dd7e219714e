/*
 * Supplies CreationExtras for a lazily resolved ViewModelStoreOwner as a no-argument Function0.
 * invoke delegates to creationExtras, which resolves the Lazy. If the owner has a default factory,
 * its default creation extras are used; otherwise the result falls back to
 * EmptyCreationExtras.INSTANCE. The kind value picks a switch branch in both methods, but every
 * branch, default included, runs identical steps, so the result never depends on kind.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;
import s1.EmptyCreationExtras;

import kotlin.jvm.functions.Function0;

import lambda.LambdaBase;

public final class CreationExtrasProvider extends LambdaBase implements Function0 {
    /**
     * Branch selector set by the constructor; because all branches match, values such as 0, 19, 42
     * or -1 behave the same.
     */
    public final int kind;
    /**
     * The owner is read from this Lazy only when creationExtras runs, not at construction.
     */
    public final Lazy owner;

    public CreationExtrasProvider(Lazy lazy, int i) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.kind = i;
        this.owner = lazy;
    }

    public final CreationExtras creationExtras() {
        int kind = this.kind;
        // Starts null, so an owner without a default factory falls through to the empty extras.
        HasDefaultViewModelProviderFactory factoryOwner = null;
        Lazy owner = this.owner;
        switch (kind) {
            case 0:
                {
                    // A value that is not a ViewModelStoreOwner makes this cast throw
                    // ClassCastException.
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    // Only owners that implement HasDefaultViewModelProviderFactory carry default
                    // extras; a plain store owner leaves factoryOwner null.
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) value;
                    }
                    // Example: an owner with a default factory returns its own default extras,
                    // while a bare ViewModelStoreOwner yields EmptyCreationExtras.INSTANCE.
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                }
            // Kinds 1 to 19 repeat the case 0 steps exactly; a change to one branch must be made
            // in all of them to keep every kind equivalent.
            case 1:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) value;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                }
            case 2:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) value;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                }
            case 3:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) value;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                }
            case 4:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) value;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                }
            case 5:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) value;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                }
            case 6:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) value;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                }
            case 7:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) value;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                }
            case 8:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) value;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                }
            case 9:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) value;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                }
            case 10:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) value;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                }
            case 11:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) value;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                }
            case 12:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) value;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                }
            case 13:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) value;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                }
            case 14:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) value;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                }
            case 15:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) value;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                }
            case 16:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) value;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                }
            case 17:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) value;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                }
            case 18:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) value;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                }
            case 19:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) value;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                }
            // Any kind outside 0 to 19 lands here and still gets the same result as the numbered
            // cases.
            default:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) owner.getValue();
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) value;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                }
        }
    }

    /**
     * Function0 entry point; every branch returns creationExtras(), so the outer switch does not
     * change the value returned.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return creationExtras();
            case 1:
                return creationExtras();
            case 2:
                return creationExtras();
            case 3:
                return creationExtras();
            case 4:
                return creationExtras();
            case 5:
                return creationExtras();
            case 6:
                return creationExtras();
            case 7:
                return creationExtras();
            case 8:
                return creationExtras();
            case 9:
                return creationExtras();
            case 10:
                return creationExtras();
            case 11:
                return creationExtras();
            case 12:
                return creationExtras();
            case 13:
                return creationExtras();
            case 14:
                return creationExtras();
            case 15:
                return creationExtras();
            case 16:
                return creationExtras();
            case 17:
                return creationExtras();
            case 18:
                return creationExtras();
            case 19:
                return creationExtras();
            // The default branch also calls creationExtras, so an unexpected kind still produces
            // extras.
            default:
                return creationExtras();
        }
    }
}
