// Stand-in: app.loader.Policy, the EXIF orientation policy of coil's BitmapFactory decoder with
// the blocking decode step that app/loader/MutexGuardedLoader.kt runs under its permit; the decode
// itself is coil's own BitmapFactoryDecoder.
package app.loader

import coil.decode.BitmapFactoryDecoder
import coil.decode.DecodeResult
import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import coil.request.Options
import kotlinx.coroutines.runBlocking

class Policy(private val exifOrientationPolicy: ExifOrientationPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE) {
    fun load(source: ImageSource, options: Options): DecodeResult = runBlocking {
        BitmapFactoryDecoder(source, options, exifOrientationPolicy = exifOrientationPolicy).decode()
    }
}
