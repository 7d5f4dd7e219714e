// Stand-in for okio's class-path helpers (ResourceFileSystem): a file as an okio path, and which
// archive entries are kept as resources (everything but .class files).
package paths

import okio.Path
import okio.Path.Companion.toOkioPath
import java.io.File

object ClassPathEntryFactory {
    @JvmStatic
    fun fromFile(file: File): Path = file.toOkioPath()

    @JvmStatic
    fun accepts(path: Path): Boolean = !path.name.endsWith(".class", ignoreCase = true)
}
