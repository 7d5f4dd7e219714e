/*
 * Carries an event id and forwards preference clicks to EventsNotificationsFragment. Kind 0 runs
 * the picker handler and every other kind runs the delete handler, both for the same eventId. The
 * handler's boolean result is returned to the framework.
 */
package app.preferences.support;

import androidx.preference.Preference;

import com.valmevel.torlatix.ui.preferences.EventsNotificationsFragment;

public final class EventsNotificationsClickListener implements Preference.OnPreferenceClickListener {
	public final int kind;
	public final EventsNotificationsFragment fragment;
	/**
	 * The id is passed unchanged to whichever handler runs; this class never checks that the event
	 * exists.
	 */
	public final long eventId;

	public EventsNotificationsClickListener(EventsNotificationsFragment fragment, long eventId, int kind) {
		this.kind = kind;
		this.fragment = fragment;
		this.eventId = eventId;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		int kind = this.kind;
		long eventId = this.eventId;
		EventsNotificationsFragment fragment = this.fragment;
		switch (kind) {
			case 0:
				return EventsNotificationsFragment.handlePickerClick(fragment, eventId, preference);
			default:
				return EventsNotificationsFragment.handleDeleteClick(fragment, eventId, preference);
		}
	}
}
