package app.dialogs;

/**
 * Implemented by a parent fragment or activity to hear the neutral button of a
 * DoNotShowAgainDialog, by the dialog's tag.
 */
public interface SmartDialogListener {
    void onNeutralButtonClick(String tag);
}
