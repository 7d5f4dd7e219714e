/*
 * Runs transform on a fresh, not-completed copy of the state's map and returns that copy; edits to
 * the copy leave the input map unchanged.
 */
package app.prefs2

import java.util.Collections

suspend fun preferencesSnapshot(preferences: Preferences, transform: suspend (MutablePreferencesState) -> Unit): MutablePreferencesState {
    val current = preferences as MutablePreferencesState
    val snapshot = MutablePreferencesState(
        preferencesMap = Collections.unmodifiableMap(current.preferencesMap).toMutableMap(),
        completed = false
    )
    transform(snapshot)
    return snapshot
}
