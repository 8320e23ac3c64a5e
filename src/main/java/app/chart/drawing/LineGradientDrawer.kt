/*
 * Fills the area under a chart line with a top-to-bottom gradient, drawn straight onto the
 * underlying canvas; the caller's path is copied and left unchanged.
 */
package app.chart.drawing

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
    val height: Float = (size ?: this.size).height
    val canvas = drawContext.canvas

    val shadowPath = Path().also {
        it.addPath(path)
    }.apply {
        // Drop to the bottom edge at endX, run back to startX and close, so the fill covers just
        // the span under the line.
        lineTo(endX, height)
        lineTo(startX, height)
        close()
    }

    val paint = Paint().apply {
        this.shader = LinearGradientShader(
            from = Offset(0f, 0f),
            to = Offset(0f, height),
            tileMode = TileMode.Mirror,
            colors = listOf(startColor.copy(alpha = startColor.alpha * alpha), endColor),

            )
    }

    canvas.drawPath(shadowPath, paint)
}
