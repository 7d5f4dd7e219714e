/*
 * Returns either the default view model provider factory or the view model store of the
 * ComponentActivity given at construction, chosen by an integer fixed when the object is built.
 * Each call to b() asks the activity again, and nothing is cached here.
 */
package app.grades.ui;

import androidx.lifecycle.ViewModelStore;

// Even kinds return the activity's view model factory, odd kinds its view model store.
public final class ActivityViewModelLookup extends tf.j_2 implements sf.a_2 {
    /**
     * 0, 2 and 4 select the factory. Every other value, such as 1, 3, 5, 6 or -1, selects the
     * store.
     */
    public final int kind;
    /**
     * The activity is queried on every call to b(), so it must still be usable whenever b() runs.
     */
    public final androidx.activity.ComponentActivity owner;

    public ActivityViewModelLookup(androidx.activity.ComponentActivity owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object b() {
        int i = kind;
        androidx.activity.ComponentActivity owner = this.owner;
        // Only this outer switch affects the result. Each inner switch tests the same value again,
        // and all of its branches make the same call. For kind 2, for example, the path is outer
        // case 2, then inner case 2, and the result is the factory.
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        return owner.getDefaultViewModelProviderFactory();
                    case 2:
                        return owner.getDefaultViewModelProviderFactory();
                    default:
                        return owner.getDefaultViewModelProviderFactory();
                }
            case 1: {
                ViewModelStore store;
                switch (i) {
                    case 1:
                        store = owner.getViewModelStore();
                        break;
                    case 3:
                        store = owner.getViewModelStore();
                        break;
                    default:
                        store = owner.getViewModelStore();
                        break;
                }
                return store;
            }
            case 2:
                switch (i) {
                    case 0:
                        return owner.getDefaultViewModelProviderFactory();
                    case 2:
                        return owner.getDefaultViewModelProviderFactory();
                    default:
                        return owner.getDefaultViewModelProviderFactory();
                }
            case 3: {
                ViewModelStore store;
                switch (i) {
                    case 1:
                        store = owner.getViewModelStore();
                        break;
                    case 3:
                        store = owner.getViewModelStore();
                        break;
                    default:
                        store = owner.getViewModelStore();
                        break;
                }
                return store;
            }
            case 4:
                switch (i) {
                    case 0:
                        return owner.getDefaultViewModelProviderFactory();
                    case 2:
                        return owner.getDefaultViewModelProviderFactory();
                    default:
                        return owner.getDefaultViewModelProviderFactory();
                }
            // Reached by 5 and by any value outside 0 to 4, for example 6 or -1. Those values
            // therefore get the store, even the even ones.
            default: {
                ViewModelStore store;
                switch (i) {
                    case 1:
                        store = owner.getViewModelStore();
                        break;
                    case 3:
                        store = owner.getViewModelStore();
                        break;
                    default:
                        store = owner.getViewModelStore();
                        break;
                }
                return store;
            }
        }
    }
}
