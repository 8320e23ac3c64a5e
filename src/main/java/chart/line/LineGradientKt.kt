/*
 * Fills the area between a line path and the bottom of the chart with a vertical gradient, drawing
 * it straight onto the underlying canvas.
 */
package chart.line

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawScope

internal fun DrawScope.drawLineGradient(
    path: Path,
    startColor: Color,
    endColor: Color,
    alpha: Float,
    size: Size?,
    startX: Float,
    endX: Float,
) {
    // An explicit size overrides the draw scope's size, so the fill can match a chart that is
    // smaller than the canvas.
    val chartSize = size ?: this.size
    val canvas = drawContext.canvas
    val gradientPath =
        Path().apply {
            addPath(path)
            // Closes the shape by dropping from the path's last point to the bottom at endX,
            // running left to startX and closing back to the path's first point.
            lineTo(endX, chartSize.height)
            lineTo(startX, chartSize.height)
            close()
        }
    val paint =
        Paint().apply {
            // The gradient runs from top to bottom over the chart height. Only the start colour's
            // alpha is scaled, so 0.8 × 0.5 gives 0.4, while endColor keeps its own alpha.
            shader =
                LinearGradientShader(
                    from = Offset(0f, 0f),
                    to = Offset(0f, chartSize.height),
                    colors = listOf(startColor.copy(alpha = startColor.alpha * alpha), endColor),
                    tileMode = TileMode.Mirror,
                )
        }
    canvas.drawPath(gradientPath, paint)
}
