package liveness.overlay

/**
 * Possible geometry types for a Face Frame.
 * App sources to customize Face Frame visualization.
 */
sealed class GeometryType(
    /**
     * Aspect ratio.
     */
    val ratio: Float,
    /**
     * Radius of the rounded corners.
     */
    val radius: Int = 0,
) {
    /**
     * Rectangle frame.
     */
    data class Rectangle(private val cornersRadius: Int) :
        GeometryType(ASPECT_RATIO_OVAL, cornersRadius)

    /**
     * Oval frame.
     */
    object Oval : GeometryType(ASPECT_RATIO_OVAL)

    /**
     * Circle frame.
     */
    object Circle : GeometryType(1.1f)

    /**
     * Rectangle reuses the oval ratio 1.60f, so it differs from Oval only in shape and corner
     * radius. Circle uses 1.1f, not 1.0f.
     */
    companion object {
        private const val ASPECT_RATIO_OVAL = 1.60f
    }
}
