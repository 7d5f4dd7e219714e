/*
 * Supplies either the activity's ViewModelStore or its default ViewModelProvider.Factory, chosen
 * by kind. Both are read from the owner activity at each call, so results reflect the activity's
 * state when invoked rather than when the supplier was built.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import lambda.LambdaBase;

public final class ViewModelStoreSupplier extends LambdaBase implements Function0 {
    public final int kind;
    /**
     * The activity whose store and factory are returned; the reference is held for as long as the
     * supplier lives.
     */
    public final ComponentActivity owner;

    public ViewModelStoreSupplier(ComponentActivity storeOwner, int i2) {
        super(0);
        this.kind = i2;
        this.owner = storeOwner;
    }

    // Even kinds supply the default factory, odd kinds the store
    @Override // functions.Function0
    public final Object invoke() {
        // Parity holds only from 0 to 29: every other value, such as 30 or -2, reaches the default
        // branch and returns the store.
        switch (this.kind) {
            case 0:
                return getDefaultFactory();
            case 1:
                return getViewStore();
            case 2:
                return getDefaultFactory();
            case 3:
                return getViewStore();
            case 4:
                return getDefaultFactory();
            case 5:
                return getViewStore();
            case 6:
                return getDefaultFactory();
            case 7:
                return getViewStore();
            case 8:
                return getDefaultFactory();
            case 9:
                return getViewStore();
            case 10:
                return getDefaultFactory();
            case 11:
                return getViewStore();
            case 12:
                return getDefaultFactory();
            case 13:
                return getViewStore();
            case 14:
                return getDefaultFactory();
            case 15:
                return getViewStore();
            case 16:
                return getDefaultFactory();
            case 17:
                return getViewStore();
            case 18:
                return getDefaultFactory();
            case 19:
                return getViewStore();
            case 20:
                return getDefaultFactory();
            case 21:
                return getViewStore();
            case 22:
                return getDefaultFactory();
            case 23:
                return getViewStore();
            case 24:
                return getDefaultFactory();
            case 25:
                return getViewStore();
            case 26:
                return getDefaultFactory();
            case 27:
                return getViewStore();
            case 28:
                return getDefaultFactory();
            default:
                return getViewStore();
        }
    }

    public final ViewModelProvider.Factory getDefaultFactory() {
        // Called again on each invoke, so no factory is cached here.
        return this.owner.getDefaultViewModelProviderFactory();
    }

    /**
     * ComponentActivity throws IllegalStateException here if the activity is not yet attached to
     * its application, so this must not run before that point.
     */
    public final ViewModelStore getViewStore() {
        return this.owner.getViewModelStore();
    }
}
