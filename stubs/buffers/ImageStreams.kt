// Stand-in for okio's buffer() as the merged lambdas use it: a buffered reader over a source whose
// numbers are read little-endian (the byte order of zip records), with skip, consume and close.
package buffers

import okio.BufferedSource
import okio.Source
import okio.buffer
import java.io.Closeable

object ImageStreams {
    @JvmStatic
    fun wrap(source: Source): Reader = Reader(source.buffer())

    class Reader(val source: BufferedSource) : Closeable {
        fun readInt(): Int = source.readIntLe()

        fun readShort(): Short = source.readShortLe()

        fun readLong(): Long = source.readLongLe()

        fun skip(byteCount: Long) = source.skip(byteCount)

        /** Reads past byteCount bytes (a record's trailing comment). */
        fun consume(byteCount: Int) = source.skip(byteCount.toLong())

        override fun close() = source.close()
    }
}
