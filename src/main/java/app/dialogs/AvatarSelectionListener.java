/*
 * Receives an avatar choice, or a request to clear the current one.
 */
package app.dialogs;

import app.torlatix.models.Avatar;

public interface AvatarSelectionListener {
    void onAvatarSelected(Avatar avatar);

    void onClear();
}
