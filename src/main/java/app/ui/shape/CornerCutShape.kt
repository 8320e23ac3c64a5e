/*
 * Outlines a rectangle whose bottom-right corner is cut off by a straight diagonal. The cut runs
 * cutSize.x along the bottom edge and cutSize.y up the right edge, in the size's own units. Layout
 * direction is ignored.
 */
package app.ui.shape

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class CornerCutShape(private val cutSize: Offset) : Shape {

    private fun createCutPath(size: Size): Path {
        val path = androidx.compose.ui.graphics.Path().apply {
            reset()
            lineTo(0f, 0f)
            lineTo(size.width, 0f)
            // For a 100 by 40 size with cut (10, 8), the diagonal runs from (100, 32) to (90, 40).
            lineTo(size.width, size.height - cutSize.y)
            lineTo(size.width - cutSize.x, size.height)
            lineTo(0f, size.height)
            lineTo(0f, 0f)
            close()
        }
        return path
    }

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline = Outline.Generic(createCutPath(size))
}
