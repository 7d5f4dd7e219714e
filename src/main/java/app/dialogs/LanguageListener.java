package app.dialogs;

/**
 * Marks a host that takes the language picked in LanguageDialogFragment. The language picker
 * hands the pick to a host only when it implements this, and PreferencesActivity is that host.
 */
public interface LanguageListener {
}
