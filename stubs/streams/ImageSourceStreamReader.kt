// Stand-in for okio's BufferedSource.inputStream() as the image decoder hands it to BitmapFactory
// and ExifInterface; kind is the call site's number (1 at each call: read the reader's bytes).
package streams

import buffers.ImageStreams
import java.io.InputStream

class ImageSourceStreamReader(reader: ImageStreams.Reader, val kind: Int) : InputStream() {
    private val stream = reader.source.inputStream()

    override fun read(): Int = stream.read()

    override fun read(b: ByteArray, off: Int, len: Int): Int = stream.read(b, off, len)

    override fun available(): Int = stream.available()

    override fun close() = stream.close()
}
