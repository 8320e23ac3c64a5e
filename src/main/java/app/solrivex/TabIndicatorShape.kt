/*
 * Draws a tab indicator outline with rounded top corners and concave flares that widen the base to
 * the full width. The TabAlignment value picks the variant. createOutline turns cornerRadius into
 * one radius and passes it, with the size, to exactly one of three path builders. CENTER insets
 * both sides by half the radius and flares both. LEFT keeps a straight left edge at x = 0 and
 * flares only the right side, and RIGHT mirrors that.
 */
package app.solrivex

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

import app.compose.util.toPx

class TabIndicatorShape(
    private val cornerRadius: Dp,
    private val tabType: TabAlignment
) : Shape {

    enum class TabAlignment {
        LEFT,
        CENTER,
        RIGHT
    }

    /**
     * The top arcs are centred at x = radius and x = width - radius. The bottom arcs are centred
     * on x = 0 and x = width and end at height + 0.5, so the base reaches half a pixel below the
     * bounds. With radius 16 and width 100, the body spans x 8 to 92 and the base spans x 0 to
     * 100.
     */
    private fun createCenterPath(size: Size, radius: Float): Path {
        val width = size.width
        val height = size.height

        // Create shape path
        val path = Path().apply {
            reset()
            arcTo(Rect(radius / 2, 0f, radius * 1.5f, radius), 180f, 90f, false)
            arcTo(
                Rect(width - radius - radius / 2, 0f, width - radius / 2, radius),
                270f,
                90f,
                false
            )
            arcTo(
                Rect(
                    width - radius / 2,
                    height - radius,
                    width + radius - radius / 2,
                    height + 0.5f
                ),
                180f,
                -90f,
                false
            )
            arcTo(
                Rect(
                    -radius * 0.5f,
                    height - radius,
                    radius / 2,
                    height + 0.5f
                ),
                90f,
                -90f,
                false
            )
            close()
        }
        return path
    }

    /**
     * Runs a straight left edge from (0, 0) to the flush top-left arc. It reuses the centre
     * variant's right corner and flare, then closes along the bottom back to (0, height).
     */
    private fun createLeftPath(size: Size, radius: Float): Path {
        val width = size.width
        val height = size.height

        // Create shape path
        val path = Path().apply {
            reset()

            // From left edge start
            moveTo(0f, 0f) // Start at top-left corner

            // Top left corner
            arcTo(Rect(0f, 0f, radius, radius), 180f, 90f, false)

            // Connect to top right corner
            arcTo(
                Rect(width - radius - radius / 2, 0f, width - radius / 2, radius),
                270f,
                90f,
                false
            )

            // Right side down
            arcTo(
                Rect(
                    width - radius / 2,
                    height - radius,
                    width + radius - radius / 2,
                    height + 0.5f
                ),
                180f,
                -90f,
                false
            )

            // Bottom back to left
            lineTo(0f, height)
            close()
        }
        return path
    }

    /**
     * This is the mirror of the left variant: a flush top-right arc ending at (width, radius/2)
     * and a straight right edge to (width, height). A line then runs to the left flare's start at
     * (0, height + 0.5).
     */
    private fun createRightPath(size: Size, radius: Float): Path {
        val width = size.width
        val height = size.height

        // Create shape path
        val path = Path().apply {
            reset()

            // From left side
            arcTo(Rect(radius / 2, 0f, radius * 1.5f, radius), 180f, 90f, false)
            arcTo(
                Rect(width - radius, 0f, width, radius),
                270f,
                90f,
                false
            )
            lineTo(width, height)
            arcTo(
                Rect(
                    -radius * 0.5f,
                    height - radius,
                    radius / 2,
                    height + 0.5f
                ),
                90f,
                -90f,
                false
            )
            close()
        }
        return path
    }

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Each arc box is radius wide, so doubling cornerRadius here leaves the visible corner
        // curves with a radius of cornerRadius itself.
        val radius = density.toPx(cornerRadius * 2)

        // layoutDirection is not consulted, so LEFT and RIGHT are not swapped in right-to-left
        // layouts.
        val path = when (tabType) {
            TabAlignment.LEFT -> createLeftPath(size, radius)
            TabAlignment.CENTER -> createCenterPath(size, radius)
            TabAlignment.RIGHT -> createRightPath(size, radius)
        }

        return Outline.Generic(path)
    }
}
