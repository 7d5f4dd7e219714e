// Stand-in for okio's zip reading helpers (okio.internal.ZipFiles): a number in hex for messages,
// one central directory entry read from the directory, and the index of an archive's entries by
// path, with a directory entry for every parent.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package zipio

import buffers.ImageStreams
import okio.Path
import okio.Path.Companion.toPath
import okio.internal.ZipEntry
import okio.internal.readCentralDirectoryZipEntry
import resources.ArchiveEntry

object ZipReading {
    @JvmStatic
    fun hex(value: Int): String = "0x" + Integer.toHexString(value)

    @JvmStatic
    fun readEntry(directory: ImageStreams.Reader): ArchiveEntry = ArchiveEntry(directory.source.readCentralDirectoryZipEntry())

    @JvmStatic
    internal fun buildIndex(entries: List<ArchiveEntry>): Map<Path, ZipEntry> {
        val root = "/".toPath()
        val result = mutableMapOf(root to ZipEntry(canonicalPath = root, isDirectory = true))
        for (archiveEntry in entries.sortedBy { it.path }) {
            val entry = archiveEntry.entry
            // An entry seen twice keeps the later one; its parents are in the index already.
            val replaced = result.put(entry.canonicalPath, entry)
            if (replaced != null) continue
            var child = entry
            while (true) {
                val parentPath = child.canonicalPath.parent ?: break
                var parentEntry = result[parentPath]
                if (parentEntry != null) {
                    parentEntry.children += child.canonicalPath
                    break
                }
                parentEntry = ZipEntry(canonicalPath = parentPath, isDirectory = true)
                result[parentPath] = parentEntry
                parentEntry.children += child.canonicalPath
                child = parentEntry
            }
        }
        return result
    }
}
