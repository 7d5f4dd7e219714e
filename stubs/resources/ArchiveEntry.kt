// Stand-in for okio's zip entry (okio.internal.ZipEntry) under the names the class-path lambda
// reads: the entry's path inside the archive and the offset of its local header.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package resources

import okio.Path
import okio.internal.ZipEntry

class ArchiveEntry internal constructor(internal val entry: ZipEntry) {
    val path: Path
        get() = entry.canonicalPath

    val offset: Long
        get() = entry.offset
}
