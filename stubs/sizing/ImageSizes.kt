// Stand-in for the image loader's size conversion (coil's Dimension.toPx): a side in pixels, or for
// a free side the extreme that the precision never picks (cover: Int.MIN_VALUE, fit: Int.MAX_VALUE).
package sizing

import imaging.BitmapDecodeTask

object ImageSizes {
    @JvmStatic
    fun toPx(dimension: Int?, precision: BitmapDecodeTask.Precision): Int =
        dimension ?: when (precision) {
            BitmapDecodeTask.Precision.FILL -> Int.MIN_VALUE
            BitmapDecodeTask.Precision.FIT -> Int.MAX_VALUE
        }
}
