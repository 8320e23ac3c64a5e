/*
 * Draws one of three tab outlines: createOutline picks a path builder from tabType and passes it
 * radiusInPx. Every arc box is radiusInPx square, so each curve has radius radiusInPx / 2. A
 * flared side is inset by that radius and bends outward at the bottom to reach the full width. A
 * plain outer side runs straight down from a rounded top corner to a square bottom corner. Layout
 * direction is never read, so LEFT and RIGHT do not swap in right-to-left layouts.
 */
package app.ui.shape

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import compose.ext.toPx

class TabShape(
    private val cornerRadius: Dp,
    private val tabType: TabType
) : Shape {

    /**
     * Fixed per shape instance; decides which sides are flared and which stay straight.
     */
    enum class TabType {
        LEFT, CENTER, RIGHT
    }

    /**
     * CENTER insets both sides and flares both bottom corners. With radiusInPx 32 on a 200 by 48
     * tab, the top edge runs from (32, 0) to (168, 0) and the sides drop at x = 16 and x = 184.
     * The flares then meet the bottom at (200, 48.5) and (0, 48.5).
     */
    private fun createCenterPath(size: Size, radiusInPx: Float): Path {
        val width = size.width
        val height = size.height

        return androidx.compose.ui.graphics.Path().apply {
            reset()
            // Start from top-left corner
            arcTo(
                Rect(
                    left = radiusInPx / 2f,
                    top = 0f,
                    right = radiusInPx + radiusInPx / 2f,
                    bottom = radiusInPx
                ),
                startAngleDegrees = 180f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            // Top line to top-right corner
            arcTo(
                Rect(
                    left = width - radiusInPx - radiusInPx / 2f,
                    top = 0f,
                    right = width - radiusInPx / 2f,
                    bottom = radiusInPx
                ),
                startAngleDegrees = 270f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            // Right side down to bottom-right corner
            arcTo(
                Rect(
                    left = width - radiusInPx / 2f,
                    top = height - radiusInPx,
                    right = width + radiusInPx - radiusInPx / 2f,
                    bottom = height + 0.5f
                ),
                startAngleDegrees = 180f,
                sweepAngleDegrees = -90f,
                forceMoveTo = false
            )

            // Bottom line to bottom-left corner
            arcTo(
                Rect(
                    left = -radiusInPx + radiusInPx / 2f,
                    top = height - radiusInPx,
                    right = radiusInPx / 2f,
                    bottom = height + 0.5f
                ),
                startAngleDegrees = 90f,
                sweepAngleDegrees = -90f,
                forceMoveTo = false
            )

            // The bottom arc boxes reach height + 0.5, so the bottom edge lies half a unit below
            // the bounds. close() then draws the left side up from the bottom-left flare's end to
            // the start point.
            close()
        }
    }

    /**
     * LEFT has a straight full-height left side with a rounded top-left corner and a square
     * bottom-left corner, while its right side is inset and flared like CENTER's.
     */
    private fun createLeftPath(size: Size, radiusInPx: Float): Path {
        val width = size.width
        val height = size.height

        return androidx.compose.ui.graphics.Path().apply {
            reset()
            // Start from top-left
            moveTo(0f, 0f)

            // Top-left corner
            arcTo(
                rect = Rect(0f, 0f, radiusInPx, radiusInPx),
                startAngleDegrees = 180f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            // Top line
            arcTo(
                rect = Rect(
                    left = width - radiusInPx - radiusInPx / 2f,
                    top = 0f,
                    right = width - radiusInPx / 2f,
                    bottom = radiusInPx
                ),
                startAngleDegrees = 270f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            // Right side down to bottom
            arcTo(
                rect = Rect(
                    left = width - radiusInPx / 2f,
                    top = height - radiusInPx,
                    right = width + radiusInPx - radiusInPx / 2f,
                    bottom = height + 0.5f
                ),
                startAngleDegrees = 180f,
                sweepAngleDegrees = -90f,
                forceMoveTo = false
            )

            // Bottom line (straight)
            lineTo(0f, height)
            // Returns along the left edge to (0, 0), the same edge the first arcTo entered by a
            // short line down from the moveTo point.
            close()
        }
    }

    /**
     * RIGHT mirrors LEFT: its left side is inset and flared, and its right side has a rounded
     * top-right corner at the edge and runs straight down to (width, height).
     */
    private fun createRightPath(size: Size, radiusInPx: Float): Path {
        val width = size.width
        val height = size.height

        return androidx.compose.ui.graphics.Path().apply {
            reset()

            // Top-left curve
            arcTo(
                rect = Rect(
                    left = radiusInPx / 2f,
                    top = 0f,
                    right = radiusInPx + radiusInPx / 2f,
                    bottom = radiusInPx
                ),
                startAngleDegrees = 180f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            // Top-right corner
            arcTo(
                rect = Rect(
                    left = width - radiusInPx,
                    top = 0f,
                    right = width,
                    bottom = radiusInPx
                ),
                startAngleDegrees = 270f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            // Vertical right side
            lineTo(width, height)

            // Bottom-left curve
            arcTo(
                rect = Rect(
                    left = -radiusInPx + radiusInPx / 2f,
                    top = height - radiusInPx,
                    right = radiusInPx / 2f,
                    bottom = height + 0.5f
                ),
                startAngleDegrees = 90f,
                sweepAngleDegrees = -90f,
                forceMoveTo = false
            )

            // Bottom edge to close
            close()
        }
    }


    /**
     * Rebuilds the path on every call from the given size, so the outline follows any resize.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // The doubled cornerRadius is the side length of each arc's bounding box, so each drawn
        // curve has half this value as its radius.
        val radiusInPx = density.toPx(cornerRadius * 2)
        val path = when (tabType) {
            TabType.LEFT -> createLeftPath(size, radiusInPx)
            TabType.CENTER -> createCenterPath(size, radiusInPx)
            TabType.RIGHT -> createRightPath(size, radiusInPx)
        }
        return Outline.Generic(path)
    }
}
