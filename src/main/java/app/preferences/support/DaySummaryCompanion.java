package app.preferences.support;

/**
 * The companion object of DaySummaryNotificationsFragment (its static side): the fragment's keys are its own constants, so
 * nothing else lives here.
 */
public final class DaySummaryCompanion {
}
