/*
 * Performing hands the stored URI and input event together to the handle's launcher handleEvent,
 * suspending until it returns.
 */
package app.input

import android.net.Uri
import android.view.InputEvent

class UriEventHandler(
    private val handle: EventHandle,
    private val uri: Uri,
    private val inputEvent: InputEvent,
) {

    suspend fun perform() {
        handle.launcher.handleEvent(
            uri,
            inputEvent
        )
    }

}
