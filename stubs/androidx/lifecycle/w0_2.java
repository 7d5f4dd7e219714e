// Stand-in for the minified name androidx.lifecycle.w0_2: the lifecycle library's factory of the
// SavedStateHandlesVM that holds an owner's SavedStateHandles (SavedStateHandleSupport).
package androidx.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class w0_2 implements ViewModelProvider.Factory {
    /** The call site's number. */
    public final int kind;

    public w0_2(int kind) {
        this.kind = kind;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
        return (T) new SavedStateHandlesVM();
    }
}
