/*
 * Reads the given URI off the main thread by passing its context, URI, file name and MIME type to
 * readUri on Dispatchers.IO.
 */
package app.data

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UriReadJob(
    private val context: Context,
    private val uri: Uri,
    private val fileName: String,
    private val mimeType: String
) {

    // Call from a coroutine.
    suspend fun run() = withContext(Dispatchers.IO) {
        return@withContext readUri(context, uri, fileName, mimeType)
    }

}
