// Stand-in for okio's zip file system constructor (okio.ZipFileSystem): a read-only file system over
// an archive, from its path, the file system that holds it and the index of its entries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package streams

import okio.FileSystem
import okio.Path
import okio.ZipFileSystem
import okio.internal.ZipEntry

internal fun ArchiveFileSystem(zipPath: Path, fileSystem: FileSystem, entries: Map<Path, ZipEntry>): FileSystem =
    ZipFileSystem(zipPath, fileSystem, entries, null)
