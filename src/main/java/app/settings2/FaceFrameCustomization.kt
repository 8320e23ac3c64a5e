/*
 * Groups the face frame's shape, stroke width, placement and colors. It keeps separate stroke
 * colors for an aligned and a non-aligned face.
 */
package app.settings2

import styling.ColorResources

data class FaceFrameCustomization(
    var geometryType: GeometryType = GeometryType.Oval,
    var strokeWidth: Int = 5,
    var strokeFaceNotAlignedColor: ColorValue = ColorValue.ColorRes(ColorResources.strokeNotAligned),
    var strokeFaceAlignedColor: ColorValue = ColorValue.ColorRes(ColorResources.accent),
    val strokeAlpha: Int = 100,
    val verticalPosition: Int = 50,
    var strokePadding: Int = 5,
) {
    /**
     * Declared in the body, so copy, equals and toString ignore it, and every instance gets the
     * default visualization.
     */
    val frameVisualization: FrameVisualization = FrameVisualization()
}
