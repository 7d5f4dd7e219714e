// Stand-in for the image loader's shared paint for redrawing a decoded bitmap: bitmap filtering on.
package imaging

import android.graphics.Paint

object ImageDrawPaint {
    @JvmField
    val PAINT = Paint(Paint.FILTER_BITMAP_FLAG)
}
