package liveness.overlay

/**
 * Resources to customize appearance of the face frame in the liveness view.
 */
class FaceFrameCustomization(
    /**
     * Type of geometry field (Circle, Oval, Rectangle).
     */
    var geometryType: GeometryType = GeometryType.Oval,
    /**
     * Stroke width of a face frame.
     */
    var strokeWidth: Int = 5,
    /**
     * Color of the stroke when face not aligned inside the frame.
     */
    var strokeFaceNotAlignedColor: ColorSpec = ColorSpec.ColorRes(R.color.liveness_red_stroke),
    /**
     * Color of the stroke when face is aligned inside the frame.
     */
    var strokeFaceAlignedColor: ColorSpec = ColorSpec.ColorRes(R.color.liveness_green_stroke),
    /**
     * Stroke opacity.
     */
    val strokeAlpha: Int = 100,
    /**
     * The vertical position of the face frame.
     */
    val verticalPosition: Int = 50,
    /**
     * Frame elements padding.
     */
    var strokePadding: Int = 5,
) {
    /**
     * frame is always a fresh default FrameVisualization and is left out of equals, hashCode and
     * toString.
     */
    val frame = FrameVisualization()

    /**
     * Compares the seven constructor settings. Oval and Circle are singletons, and Rectangle
     * compares by its corner radius.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaceFrameCustomization) return false

        // A Rectangle with a different corner radius makes two customizations unequal.
        if (geometryType != other.geometryType) return false
        if (strokeWidth != other.strokeWidth) return false
        if (strokeFaceNotAlignedColor != other.strokeFaceNotAlignedColor) return false
        if (strokeFaceAlignedColor != other.strokeFaceAlignedColor) return false
        if (strokeAlpha != other.strokeAlpha) return false
        if (verticalPosition != other.verticalPosition) return false
        if (strokePadding != other.strokePadding) return false

        return true
    }

    /**
     * Hashes the same seven fields as equals. Several are vars, so mutating one changes the hash.
     */
    override fun hashCode(): Int {
        var result = geometryType.hashCode()
        result = 31 * result + strokeWidth
        result = 31 * result + strokeFaceNotAlignedColor.hashCode()
        result = 31 * result + strokeFaceAlignedColor.hashCode()
        result = 31 * result + strokeAlpha
        result = 31 * result + verticalPosition
        result = 31 * result + strokePadding
        return result
    }

    override fun toString(): String =
        "FaceFrameCustomization(geometryType=$geometryType, strokeWidth=$strokeWidth, " +
            "strokeFaceNotAlignedColor=$strokeFaceNotAlignedColor, strokeFaceAlignedColor=$strokeFaceAlignedColor, " +
            "strokeAlpha=$strokeAlpha, verticalPosition=$verticalPosition, strokePadding=$strokePadding)"
}
