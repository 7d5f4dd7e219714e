/*
 * Routes a preference click on the general settings screen to one of five static handlers on
 * GeneralPreferencesFragment, chosen by the kind code fixed at construction. The handler's boolean
 * result goes back to the framework.
 */
package app.preferences.support;

import androidx.preference.Preference;

import com.valmevel.torlatix.ui.preferences.GeneralPreferencesFragment;

public final class GeneralPreferenceClickListener implements Preference.OnPreferenceClickListener {
	public final int kind;
	public final GeneralPreferencesFragment fragment;

	public GeneralPreferenceClickListener(GeneralPreferencesFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		int kind = this.kind;
		GeneralPreferencesFragment fragment = this.fragment;
		switch (kind) {
			case 0:
				return GeneralPreferencesFragment.handleLanguageClick(fragment, preference);
			case 1:
				return GeneralPreferencesFragment.handleThemeClick(fragment, preference);
			case 2:
				return GeneralPreferencesFragment.handleFontClick(fragment, preference);
			case 3:
				return GeneralPreferencesFragment.handleGradingSystemClick(fragment, preference);
			// Every kind that isn't 0 to 3 lands here, so an unexpected or negative code opens the
			// attendance mode handler. Any new option needs a case added above this default.
			default:
				return GeneralPreferencesFragment.handleAttendanceModeClick(fragment, preference);
		}
	}
}
