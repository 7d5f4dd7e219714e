/*
 * Forwards a preference click to one of three static handlers on CalendarPreferencesFragment,
 * chosen by the kind code fixed at construction. The handler's boolean result goes back to the
 * preference framework unchanged.
 */
package app.preferences.support;

import androidx.preference.Preference;

import com.valmevel.torlatix.ui.preferences.CalendarPreferencesFragment;

public final class CalendarPreferenceClickListener implements Preference.OnPreferenceClickListener {
	public final int kind;
	public final CalendarPreferencesFragment fragment;

	public CalendarPreferenceClickListener(CalendarPreferencesFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		int kind = this.kind;
		CalendarPreferencesFragment fragment = this.fragment;
		switch (kind) {
			case 0:
				return CalendarPreferencesFragment.onClassDurationClick(fragment, preference);
			case 1:
				return CalendarPreferencesFragment.onExamDurationClick(fragment, preference);
			// Any kind other than 0 or 1, including negative values, falls through to the semester
			// handler. A new handler therefore needs its own case placed before this default.
			default:
				return CalendarPreferencesFragment.onSemesterDurationClick(fragment, preference);
		}
	}
}
