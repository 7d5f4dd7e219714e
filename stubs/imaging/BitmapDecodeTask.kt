// Stand-in for the image loader's BitmapFactory decoder (coil's BitmapFactoryDecoder) as its decode
// lambda reads it: the image source, the request's decode options and the EXIF policy.
package imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import scaling.ImageScale

class BitmapDecodeTask(val source: Source, val config: Config, val decoderMode: DecoderMode) {
    /** Where the encoded image comes from. */
    interface Source {
        /** A fresh stream of the encoded bytes. */
        fun openSource(): okio.Source

        /** The source's density when it is known (an Android resource), else null. */
        fun size(): ImageDensitySize?
    }

    /** When EXIF orientation is read: never, only for the MIME types that carry it, always. */
    enum class DecoderMode { IGNORE, RESPECT_PERFORMANCE, RESPECT_ALL }

    /** How the target size is met: cover it (FILL) or fit inside it (FIT). */
    enum class Precision { FILL, FIT }

    /**
     * The decode options: the bitmap config and colour space wanted, the target size, how it is met,
     * whether the result may stay larger than needed (flag), RGB_565 for opaque images, premultiplied alpha.
     */
    class Config(
        val context: Context,
        val config: Bitmap.Config?,
        val colorSpace: ColorSpace?,
        val scale: ImageScale,
        val precision: Precision,
        val flag: Boolean,
        val allowRgb565: Boolean,
        val premultiplied: Boolean,
    )
}
