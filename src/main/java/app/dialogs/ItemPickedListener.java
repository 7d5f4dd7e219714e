/*
 * Receives the ClassTypeOption chosen in the item picker dialog.
 */
package app.dialogs;

public interface ItemPickedListener {
    void onItemPicked(ClassTypeOption option);
}
