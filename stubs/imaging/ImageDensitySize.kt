// Stand-in for the image loader's resource metadata (coil's ResourceMetadata): the density of an
// image that comes from an Android resource.
package imaging

class ImageDensitySize(val density: Int)
