/*
 * Routes a preference click to one of two fragments' static handlers, chosen by kind. It returns
 * that handler's boolean to the preference framework, where true marks the click as handled.
 */
package app.preferences.support;

import androidx.preference.Preference;

import com.valmevel.torlatix.ui.preferences.NotificationsPreferencesFragment;
import com.valmevel.torlatix.ui.preferences.TranslatorsFragment;

public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {
    // 0: notifications preferences, otherwise translators
    public final int kind;
    /**
     * Held as the common PreferenceFragmentCompat type and cast to the concrete fragment on each
     * click.
     */
    public final androidx.preference.PreferenceFragmentCompat target;

    public PreferenceClickListener(androidx.preference.PreferenceFragmentCompat fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        boolean translatorsResult;
        boolean onNotificationPermissionClicked;
        // The target must really be a NotificationsPreferencesFragment for kind 0 or a
        // TranslatorsFragment for any other kind; a mismatched pairing fails with
        // ClassCastException when clicked.
        switch (this.kind) {
            case 0:
                onNotificationPermissionClicked = NotificationsPreferencesFragment.handlePermissionClick((NotificationsPreferencesFragment) this.target, preference);
                return onNotificationPermissionClicked;
            default:
                translatorsResult = TranslatorsFragment.onPreferenceClicked((TranslatorsFragment) this.target, preference);
                return translatorsResult;
        }
    }
}
