// Stand-in for the image loader's target size (coil's Size): a width and height in pixels, null
// for a side left free; FIT is the image's own size (no target).
package scaling

data class ImageScale(val width: Int?, val height: Int?) {
    companion object {
        @JvmField
        val FIT = ImageScale(null, null)
    }
}
