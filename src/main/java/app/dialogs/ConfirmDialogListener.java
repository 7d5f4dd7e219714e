package app.dialogs;

/**
 * Host of the avatar picker, told when the picker's neutral ("random") button is pressed: the host
 * picks an avatar for the user.
 */
public interface ConfirmDialogListener {

    void onConfirmed();
}
