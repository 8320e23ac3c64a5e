package imaging

/** Size, in pixels, an image is decoded at. */
data class ImageSize(val width: Int, val height: Int)
