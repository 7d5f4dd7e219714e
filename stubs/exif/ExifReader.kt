// Stand-in for the image loader's EXIF read: androidx ExifInterface over a stream, giving the
// orientation tag (ORIENTATION_NORMAL when the image has none).
package exif

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

class ExifReader(input: InputStream) {
    private val exif = ExifInterface(input)

    fun orientation(): Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
}
