// Stand-in for the image loader's bitmap config check: whether a config is the hardware one (API 26+).
package bitmaps

import android.graphics.Bitmap
import android.os.Build

object ImageConfigs {
    @JvmStatic
    fun isHardware(config: Bitmap.Config): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE
}
