// Stand-in: app.prefs2.MutablePreferencesState, DataStore's MutablePreferences: the preference
// values by key and a flag that is set once an edit has completed (the snapshot is frozen then).
package app.prefs2

import java.util.concurrent.atomic.AtomicBoolean

class MutablePreferencesState(
    val preferencesMap: MutableMap<String, Any?>,
    completed: Boolean
) : Preferences() {
    /** Set when the edit that produced this state has completed. */
    val completed = AtomicBoolean(completed)
}
