/*
 * Carries an exam event id and forwards preference clicks to ExamsNotificationsFragment. Kind 0
 * runs the picker handler and every other kind runs the delete handler, both for the same eventId.
 * The handler's boolean result is returned to the framework.
 */
package app.preferences.support;

import androidx.preference.Preference;

import com.valmevel.torlatix.ui.preferences.ExamsNotificationsFragment;

public final class ExamsNotificationsClickListener implements Preference.OnPreferenceClickListener {
	public final int kind;
	public final ExamsNotificationsFragment fragment;
	/**
	 * The id is passed through untouched; this class never checks that the event exists.
	 */
	public final long eventId;

	public ExamsNotificationsClickListener(ExamsNotificationsFragment fragment, long eventId, int kind) {
		this.kind = kind;
		this.fragment = fragment;
		this.eventId = eventId;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		int kind = this.kind;
		long eventId = this.eventId;
		ExamsNotificationsFragment fragment = this.fragment;
		switch (kind) {
			case 0:
				return ExamsNotificationsFragment.handlePickerClick(fragment, eventId, preference);
			default:
				return ExamsNotificationsFragment.handleDeleteClick(fragment, eventId, preference);
		}
	}
}
