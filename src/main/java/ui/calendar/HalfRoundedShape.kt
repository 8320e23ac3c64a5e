package ui.calendar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * A rectangle covering half of the bounds: the end half when [clipStart] is true,
 * otherwise the start half, mirrored for right-to-left layouts.
 */
class HalfRoundedShape(private val clipStart: Boolean) : Shape {
    override fun createOutline(
        size: androidx.compose.ui.geometry.Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // With a 100px width in left-to-right layout and clipStart true, the rectangle spans x 50
        // to 100; with clipStart false, it spans 0 to 50.
        val width = size.width / 2f
        // In right-to-left layouts the halves swap, so the band still points toward the range.
        val offset = if (layoutDirection == LayoutDirection.Ltr) {
            if (clipStart) Offset(width, 0f) else Offset.Zero
        } else {
            if (clipStart) Offset.Zero else Offset(width, 0f)
        }
        return Outline.Rectangle(
            Rect(
                offset = offset,
                size = androidx.compose.ui.geometry.Size(width, size.height)
            )
        )
    }
}
