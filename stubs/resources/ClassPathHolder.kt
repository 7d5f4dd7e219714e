// Stand-in for okio's resource file system (okio.internal.ResourceFileSystem) as its class-path
// lambda reads it: the class loader whose roots are listed, the file system of plain directories
// (its openForReading is okio's openReadOnly), and ROOT, the path of an archive's root.
package resources

import okio.FileHandle
import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path
import okio.Path.Companion.toPath

class ClassPathHolder(val loader: ClassLoader, systemFileSystem: FileSystem) {
    val fileSystem = Files(systemFileSystem)

    class Files(delegate: FileSystem) : ForwardingFileSystem(delegate) {
        fun openForReading(file: Path): FileHandle = openReadOnly(file)
    }

    companion object {
        @JvmField
        val ROOT: Path = "/".toPath()
    }
}
