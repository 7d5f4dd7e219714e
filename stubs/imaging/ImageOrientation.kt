// Stand-in for the image loader's EXIF result (coil's ExifData): whether the image is mirrored and
// by how many degrees it is rotated; NONE is neither.
package imaging

class ImageOrientation(val mirrored: Boolean, val rotation: Int) {
    companion object {
        @JvmField
        val NONE = ImageOrientation(false, 0)
    }
}
