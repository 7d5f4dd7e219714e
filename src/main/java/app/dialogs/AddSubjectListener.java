package app.dialogs;

/**
 * Host of the subject color picker, told when the picker's neutral ("random") button is pressed.
 */
public interface AddSubjectListener {

    void onSubjectDialogConfirmed();
}
