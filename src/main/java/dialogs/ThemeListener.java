package dialogs;

/**
 * Marks a host that takes the theme picked in ThemeDialog. The theme picker hands the pick to a
 * host only when it implements this, and PreferencesActivity is that host.
 */
public interface ThemeListener {
}
