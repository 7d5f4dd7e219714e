// Stand-in for the image loader's list of the MIME types whose files carry EXIF orientation.
package imaging

object ImageMimeTypes {
    @JvmField
    val SUPPORTED: Set<String> = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}
