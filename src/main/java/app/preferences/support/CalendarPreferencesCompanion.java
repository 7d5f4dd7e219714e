package app.preferences.support;

/**
 * The companion object of CalendarPreferencesFragment (its static side): the fragment's keys are its own constants, so
 * nothing else lives here.
 */
public final class CalendarPreferencesCompanion {
}
