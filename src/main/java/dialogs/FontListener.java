package dialogs;

/**
 * Marks a host that takes the font picked in FontDialog. The font picker hands the pick to a host
 * only when it implements this, and PreferencesActivity is that host.
 */
public interface FontListener {
}
