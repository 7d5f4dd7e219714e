/*
 * Android view model that holds seven derived LiveData recipes, each a LazyValue over a
 * LiveDataSupplier tied to this model, and forwards reads to the application's settings state and
 * session store.
 */
package app.ui;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import app.sync.UserSessionViewModel;
import util.AppUtils;
import lazy.LazyValue;
import kotlin.jvm.internal.Intrinsics;

public final class PlannerViewModel extends AndroidViewModel {
    public final LazyValue eventCountState;
    public final LazyValue titleState;
    public final LazyValue colorState;
    public final LazyValue dateState;
    public final LazyValue filterState;
    public final LazyValue selectedItemState;
    public final LazyValue hiddenState;

    public PlannerViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");

        // Kind numbers do not follow field order: 2 is uiState with compactWindow, 0
        // expandedWindow, 6 wideWindow, 4 uiState with window size, 1 and 3 the anonymity and
        // backup pair, 5 the anonymity flag alone.
        eventCountState = new LazyValue(new LiveDataSupplier(this, 2));
        titleState = new LazyValue(new LiveDataSupplier(this, 0));
        colorState = new LazyValue(new LiveDataSupplier(this, 6));
        dateState = new LazyValue(new LiveDataSupplier(this, 4));
        filterState = new LazyValue(new LiveDataSupplier(this, 1));
        selectedItemState = new LazyValue(new LiveDataSupplier(this, 3));
        hiddenState = new LazyValue(new LiveDataSupplier(this, 5));
    }

    public final MutableLiveData getSelectedItem() {
        return (MutableLiveData) AppUtils.getApplication(this).settingsState.getValue();
    }

    public final UserSessionViewModel getPreferences() {
        return AppUtils.getApplication(this).getSessionStore();
    }
}
