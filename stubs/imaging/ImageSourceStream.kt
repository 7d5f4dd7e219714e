// Stand-in for the image loader's source wrapper (coil's ExceptionCatchingSource): BitmapFactory
// swallows read errors and returns null, so the error of a failed read is kept here to be rethrown.
package imaging

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class ImageSourceStream(delegate: Source) : ForwardingSource(delegate) {
    var error: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return super.read(sink, byteCount)
        } catch (e: Exception) {
            error = e
            throw e
        }
    }
}
