/*
 * Draws one vertical dashed line down the horizontal center of the canvas, from its top edge to
 * its bottom edge. The composable hands its draw scope to a private helper, which builds a dash
 * path effect and strokes the line.
 */
package app.ui.divider

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

@Composable
fun DashedDivider(
    modifier: Modifier = Modifier,
    color: Color = Color.Gray,
    dashLength: Float = 10f,
    gapLength: Float = 10f,
    thickness: Float = 2f
) {
    Canvas(modifier = modifier) {
        drawDashedLine(dashLength, gapLength, color, thickness, this)
    }
}

private fun drawDashedLine(
    dashLength: Float,
    gapLength: Float,
    color: Color,
    thickness: Float,
    drawScope: DrawScope
) {
    // Intervals alternate on and off lengths in pixels, so the defaults of 10 and 10 repeat a
    // 10-pixel dash and a 10-pixel gap every 20 pixels.
    val dashPathEffect = PathEffect.dashPathEffect(
        intervals = floatArrayOf(dashLength, gapLength),
        phase = 0f
    )

    drawScope.drawLine(
        color = color,
        start = Offset(drawScope.size.width / 2, 0f),
        end = Offset(drawScope.size.width / 2, drawScope.size.height),
        strokeWidth = thickness,
        pathEffect = dashPathEffect
    )
}
