/*
 * Defines a Compose Shape whose outline is a plain rectangle over half the bounds, with no corner
 * rounding.
 */
package calendar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Covers one horizontal half of the bounds; which half depends on atStart and the layout direction.
internal class HalfRoundedShape(private val atStart: Boolean) : Shape {
    /**
     * The shape is re-evaluated for each size and layout direction, so the chosen half flips under
     * right-to-left layouts.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val halfWidth = size.width / 2
        val offset = when (layoutDirection) {
            // With width 40 in left-to-right layout, atStart gives the rectangle from x 20 to 40,
            // and otherwise from 0 to 20.
            LayoutDirection.Ltr -> if (atStart) Offset(halfWidth, 0f) else Offset.Zero
            LayoutDirection.Rtl -> if (atStart) Offset.Zero else Offset(halfWidth, 0f)
        }
        return Outline.Rectangle(
            rect = Rect(
                offset = offset,
                size = Size(halfWidth, size.height)
            )
        )
    }
}
