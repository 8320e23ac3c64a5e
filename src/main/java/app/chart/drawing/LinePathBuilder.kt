/*
 * Builds a chart line path from evenly spaced values and returns it in a PathData with each
 * point's x position. Only segments whose left index lies in startIndex until endIndex are added,
 * either as straight lines or as smoothed curves.
 */
package app.chart.drawing

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

import app.chart.util.map

internal fun DrawScope.getLinePath(
    dataPoints: List<Float>,
    minValue: Float,
    maxValue: Float,
    smooth: Boolean,
    size: Size?,
    startIndex: Int,
    endIndex: Int,
): PathData {
    val size = size ?: this.size

    val path = Path()

    if (dataPoints.isEmpty()) {
        return PathData(
            path = path,
            xPositions = emptyList(),
            startIndex = 0,
            endIndex = Int.MAX_VALUE
        )
    }

    fun computeY( value: Float): Double {
        return map(minValue, maxValue, size.height, value)
    }

    if (startIndex == 0) {
        // Subtracting from the height puts larger mapped values higher, since canvas y grows
        // downward.
        path.moveTo(0f, (size.height - computeY(dataPoints[0])).toFloat())
    } else {
        // Start at the first drawn point; for example, width 300 with 4 points gives a step of
        // 100, so startIndex 2 starts at x 200.
        val stp = startIndex * (size.width / (dataPoints.size - 1))
        path.moveTo(stp, size.height - computeY(dataPoints[startIndex]).toFloat())
    }

    val xPositions = mutableListOf<Double>()

    dataPoints.indices.forEach { index ->
        if (index == dataPoints.size - 1) {
            return@forEach
        }

        val x0 = index * (size.width / (dataPoints.size - 1))
        val y0 = size.height - computeY(dataPoints[index]).toFloat()

        val x1 = (index + 1) * (size.width / (dataPoints.size - 1))
        val y1 = size.height - computeY(dataPoints[index + 1]).toFloat()

        if (index in startIndex until endIndex) {
            if (smooth) {
                // Both control points sit at the horizontal midpoint, so the curve leaves and
                // reaches each point level.
                path.cubicTo(
                    x1 = (x0 + x1) / 2f, y1 = y0,
                    x2 = (x0 + x1) / 2f, y2 = y1,
                    x3 = x1, y3 = y1,
                )
            } else {
                // Two cubics whose control points lie on their ends form straight halves that meet
                // at the segment midpoint.
                path.cubicTo(
                    x1 = x0, y1 = y0,
                    x2 = x0, y2 = y0,
                    x3 = (x0 + x1) / 2f, y3 = (y0 + y1) / 2f,
                )
                path.cubicTo(
                    x1 = (x0 + x1) / 2f, y1 = (y0 + y1) / 2f,
                    x2 = x1, y2 = y1,
                    x3 = x1, y3 = y1
                )
            }
        }

        xPositions += x0.toDouble()
    }

    // Each segment adds its left x, and the width is added for the last point, so there is one
    // entry per value.
    xPositions += size.width.toDouble()

    return PathData(
        path = path,
        xPositions = xPositions,
        startIndex = startIndex,
        endIndex = endIndex
    )
}
