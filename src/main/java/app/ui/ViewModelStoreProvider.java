/*
 * Supplies the ViewModelStore of a lazily resolved ViewModelStoreOwner as a no-argument Function0.
 * invoke forwards to viewModelStore, which reads the Lazy and returns the owner's store. The kind
 * field picks a switch branch in both methods, yet every branch, default included, does the same
 * thing, so every kind value gives the same store.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import lambda.LambdaBase;

public final class ViewModelStoreProvider extends LambdaBase implements Function0 {
    /**
     * Any int works because no branch differs; kind 3 and kind 100 return the same store.
     */
    public final int kind;
    /**
     * The owner is read from this Lazy only when viewModelStore runs, not at construction.
     */
    public final Lazy owner;

    public ViewModelStoreProvider(Lazy lazy, int i) {
        super(0);
        this.kind = i;
        this.owner = lazy;
    }

    public final ViewModelStore viewModelStore() {
        int kind = this.kind;
        Lazy owner = this.owner;
        switch (kind) {
            case 0:
                // The Lazy's value must be a ViewModelStoreOwner, or this cast throws
                // ClassCastException; kinds 1 to 19 and default repeat this exact line.
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 1:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 2:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 3:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 4:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 5:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 6:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 7:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 8:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 9:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 10:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 11:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 12:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 13:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 14:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 15:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 16:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 17:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 18:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 19:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            // Values outside 0 to 19 fall through to here and behave like the numbered cases.
            default:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
        }
    }

    /**
     * Function0 entry point; each branch calls viewModelStore, so the switch leaves the result
     * unchanged.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return viewModelStore();
            case 1:
                return viewModelStore();
            case 2:
                return viewModelStore();
            case 3:
                return viewModelStore();
            case 4:
                return viewModelStore();
            case 5:
                return viewModelStore();
            case 6:
                return viewModelStore();
            case 7:
                return viewModelStore();
            case 8:
                return viewModelStore();
            case 9:
                return viewModelStore();
            case 10:
                return viewModelStore();
            case 11:
                return viewModelStore();
            case 12:
                return viewModelStore();
            case 13:
                return viewModelStore();
            case 14:
                return viewModelStore();
            case 15:
                return viewModelStore();
            case 16:
                return viewModelStore();
            case 17:
                return viewModelStore();
            case 18:
                return viewModelStore();
            case 19:
                return viewModelStore();
            default:
                return viewModelStore();
        }
    }
}
