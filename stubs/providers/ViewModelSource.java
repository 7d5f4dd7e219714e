// Stand-in for providers.ViewModelSource, a readable name of androidx.lifecycle.ViewModelProvider:
// the calendar screen reaches the activity's view models with it.
package providers;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelSource extends ViewModelProvider {
    public ViewModelSource(ViewModelStoreOwner owner) {
        super(owner);
    }
}
