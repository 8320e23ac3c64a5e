/*
 * Builds the outline of a box with square top corners and rounded bottom corners, with a narrower
 * rounded tab hanging centred below it. createOutline turns fixed dp measures into pixels and
 * passes them to buildTabPath. buildTabPath adds the box and the tab as rounded rectangles. It
 * then adds two curved fillets that fill the inner corners where the tab meets the box.
 */
package app.ui.message

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.compose.util.toPx as dpToPx

class TabNotchShape : Shape {
    private fun buildTabPath(
        size: Size,
        cornerRadius: CornerRadius,
        curveRadius: Float,
        notchHeight: Float,
        notchWidth: Float,
        notchCornerRadius: CornerRadius,
    ): Path {
        val path = Path()
        // The box spans the full width and all of the height except the tab's. Only its bottom
        // corners are rounded; the top ones default to square.
        val mainRoundRect = RoundRect(
            rect = Rect(
                offset = Offset(0f, 0f),
                size = Size(size.width, size.height - notchHeight)
            ),
            bottomRight = cornerRadius,
            bottomLeft = cornerRadius
        )
        path.addRoundRect(mainRoundRect)

        // The tab is centred by starting it half its width left of the middle, and it fills the
        // bottom notchHeight of the bounds.
        val notchRoundRect = RoundRect(
            rect = Rect(
                offset = Offset(
                    (size.width / 2) - (notchWidth / 2),
                    size.height - notchHeight
                ),
                size = Size(notchWidth, notchHeight)
            ),
            bottomRight = notchCornerRadius,
            bottomLeft = notchCornerRadius
        )
        path.addRoundRect(notchRoundRect)

        //Right lower notch
        path.moveTo(
            (size.width / 2) + (notchWidth / 2),
            size.height - notchHeight
        )
        path.lineTo(
            (size.width / 2) + (notchWidth / 2) + curveRadius,
            size.height - notchHeight
        )
        // The control point works out to the tab's top right corner. The curve therefore bows into
        // that inner corner, and the filled area between the line and the curve joins the box to
        // the tab.
        path.quadraticTo(
            (size.width / 2) + (notchWidth / 2),
            size.height - curveRadius - (notchHeight - curveRadius),
            (size.width / 2) + (notchWidth / 2),
            size.height - notchHeight + curveRadius
        )
        //Left lower notch
        path.moveTo(
            (size.width / 2) - (notchWidth / 2),
            size.height - notchHeight
        )
        path.lineTo(
            (size.width / 2) - (notchWidth / 2) - curveRadius,
            size.height - notchHeight
        )
        path.quadraticTo(
            (size.width / 2) - (notchWidth / 2),
            size.height - curveRadius - (notchHeight - curveRadius),
            (size.width / 2) - (notchWidth / 2),
            size.height - notchHeight + curveRadius
        )
        // close ends only the left fillet's contour; filling treats the open right contour as
        // closed anyway.
        path.close()
        return path
    }

    /**
     * layoutDirection is not read, because the outline is mirror symmetric.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val corners = CornerRadius(x = density.dpToPx(20f.dp), y = density.dpToPx(20f.dp))
        val notchCorners = CornerRadius(x = density.dpToPx(10f.dp), y = density.dpToPx(12f.dp))
        val notchHeight = density.dpToPx(26f.dp)
        val notchWidth = density.dpToPx(164f.dp)
        // The fillet size is 26dp minus the tab's 10dp horizontal corner radius, which is 16dp; at
        // density 2 that is 52 - 20 = 32 px.
        val curveControl = notchHeight - notchCorners.x
        return Outline.Generic(
            buildTabPath(
                size,
                corners,
                curveControl,
                notchHeight,
                notchWidth,
                notchCorners
            )
        )
    }
}
