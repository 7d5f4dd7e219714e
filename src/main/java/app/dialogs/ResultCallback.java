package app.dialogs;

/**
 * Callback for a string value: it reports changes while editing, a final choice, or cancellation.
 */
public interface ResultCallback {
    void onValueChanged(String value);

    void onValueSelected(String value);

    void onCancelled();
}
