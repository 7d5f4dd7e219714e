/*
 * Implements three callback interfaces in one class. The preference-change path forwards the new
 * value to GeneralPreferencesFragment.handleIconPatternChange and returns that handler's verdict.
 */
package app.preferences.support;

import androidx.preference.Preference;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.valmevel.torlatix.ui.MainActivity;
import com.valmevel.torlatix.ui.preferences.GeneralPreferencesFragment;

import java.io.Serializable;

import app.common.ValueProvider;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralPreferenceCallbacks implements Preference.OnPreferenceChangeListener, ValueProvider, OnCompleteListener {
	@Override
	public final void onComplete(Task task) {
		boolean needsRecreate = MainActivity.needsRecreate;
		Intrinsics.checkNotNullParameter(task, "");
	}

	/**
	 * This method always throws IllegalStateException, so this object must not be used where a
	 * value is actually requested from it.
	 */
	@Override
	public final Object get() {
		throw new IllegalStateException();
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		return GeneralPreferencesFragment.handleIconPatternChange(preference, (Serializable) newValue);
	}
}
