/*
 * Holds a single PreferencesActivity reference in a final field set by the constructor.
 */
package app.preferences.support;

import com.valmevel.torlatix.ui.preferences.PreferencesActivity;

public final class PreferencesActivityHolder {
    public final PreferencesActivity activity;

    public PreferencesActivityHolder(PreferencesActivity activity) {
        this.activity = activity;
    }
}
