package settings;

/**
 * The companion object of GeneralPreferencesFragment (its static side): the fragment's keys are its own constants, so
 * nothing else lives here.
 */
public final class GeneralPreferencesCompanion {
}
