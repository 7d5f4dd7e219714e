/*
 * Receives the id of the element picked in a picker dialog.
 */
package app.dialogs;

public interface ElementIdListener {
    void onIdSelected(Long id);
}
