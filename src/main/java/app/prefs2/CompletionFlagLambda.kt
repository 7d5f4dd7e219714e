/*
 * Runs transform, then flags the returned MutablePreferencesState as completed; any other result
 * type makes the cast throw.
 */
package app.prefs2

suspend fun markCompleted(preferences: Preferences, transform: suspend (Preferences) -> Preferences): Preferences {
    val updated = transform(preferences)
    (updated as MutablePreferencesState).completed.set(true)
    return updated
}
