/*
 * Performing passes the stored URI to the handle's launcher dispatchUri and suspends until it
 * returns.
 */
package app.input

import android.net.Uri

class UriDispatcher(
    private val handle: EventHandle,
    private val uri: Uri
) {

    suspend fun perform() {
        handle.launcher.dispatchUri(uri)
    }

}
