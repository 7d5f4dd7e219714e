// Stand-in for the image loader's stream wrapper that it hands to ExifInterface (coil's
// ExifInterfaceInputStream): it reads through, and reports a large available() because
// ExifInterface stops reading a stream that reports nothing available.
package imaging

import java.io.InputStream

class ImageExifSource(private val delegate: InputStream) : InputStream() {
    private var availableBytes = 1024 * 1024 * 1024

    override fun read(): Int = interceptBytesRead(delegate.read())

    override fun read(b: ByteArray): Int = interceptBytesRead(delegate.read(b))

    override fun read(b: ByteArray, off: Int, len: Int): Int = interceptBytesRead(delegate.read(b, off, len))

    override fun skip(n: Long): Long = delegate.skip(n)

    override fun available(): Int = availableBytes

    override fun close() = delegate.close()

    private fun interceptBytesRead(bytesRead: Int): Int {
        // At the end of the stream nothing more is available.
        if (bytesRead == -1) availableBytes = 0
        return bytesRead
    }
}
