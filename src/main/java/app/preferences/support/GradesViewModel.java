/*
 * Exposes a single live stream for a grades settings screen. It joins the app's change
 * notifications with a SettingsPreference source through combineWithDelay, then drops the first
 * emission with skipInitialEmission. It differs from TasksViewModel only in the integer passed to
 * SettingsPreference.
 */
package app.preferences.support;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import app.data.LiveDataCombineKt;
import app.util.AppUtils;
import app.widget.SettingsPreference;
import kotlin.jvm.internal.Intrinsics;

public final class GradesViewModel extends AndroidViewModel {
	/**
	 * Java runs field initializers after super(application) and before the rest of the
	 * constructor, so dataSource already exists when uiState is built from it.
	 */
	public final SettingsPreference dataSource = new SettingsPreference(AppUtils.getApplication(this), 9);
	public final MediatorLiveData uiState;

	public GradesViewModel(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, "application");
		this.uiState = LiveDataCombineKt.skipInitialEmission(LiveDataCombineKt.combineWithDelay(AppUtils.getApplication(this).observeChanges(), this.dataSource, null));
	}
}
