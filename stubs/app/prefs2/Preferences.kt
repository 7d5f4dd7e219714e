// Stand-in: app.prefs2.Preferences, the type of a preferences snapshot as androidx DataStore's
// Preferences names it (DataStore is not on this build's class path). Its one kind here is
// MutablePreferencesState.
package app.prefs2

abstract class Preferences
