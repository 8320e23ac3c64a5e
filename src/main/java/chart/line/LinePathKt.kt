/*
 * Builds a line path for a series of values spread evenly across the chart width, scaling each
 * value to the height through Interpolator. Only segments from startIndex up to endIndex are added
 * to the path, but xPositions records every point's x plus the right edge. Both are returned in
 * PathData with the index range.
 */
package chart.line

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import chart.animation.Interpolator

internal fun DrawScope.getLinePath(
    dataPoints: List<Float>,
    minValue: Float,
    maxValue: Float,
    smooth: Boolean,
    size: Size?,
    startIndex: Int,
    endIndex: Int,
): PathData {
    val chartSize = size ?: this.size
    fun scaledY(value: Float): Double {
        return Interpolator.interpolate(minValue, maxValue, chartSize.height, value)
    }
    val path = Path()
    val xPositions = arrayListOf<Double>()
    // An empty series gives an empty path with endIndex set to Int.MAX_VALUE.
    if (dataPoints.isEmpty()) return PathData(path, emptyList(), 0, Int.MAX_VALUE)
    if (startIndex == 0) {
        // The path starts at the point at startIndex. Its y is flipped because canvas y grows
        // downward, so the largest value sits at the top.
        path.moveTo(x = 0f, y = (chartSize.height - scaledY(dataPoints[0])).toFloat())
    } else {
        path.moveTo(
            x = startIndex * (chartSize.width / (dataPoints.size - 1)),
            y = chartSize.height - scaledY(dataPoints[startIndex]).toFloat(),
        )
    }
    // Each pass handles the segment from index to index + 1. For example, 5 points on a 400-wide
    // chart are 100 apart, so segment 2 runs from x 200 to x 300.
    dataPoints.indices.dropLast(1).forEach { index ->
        val x1 = index.toFloat() * (chartSize.width / (dataPoints.size - 1))
        val y1 = chartSize.height - scaledY(dataPoints[index]).toFloat()
        val nextIndex = index + 1
        val x2 = nextIndex.toFloat() * (chartSize.width / (dataPoints.size - 1))
        val y2 = chartSize.height - scaledY(dataPoints[nextIndex]).toFloat()
        if (startIndex <= index && index < endIndex) {
            if (smooth) {
                // Both control points share the midpoint x, giving an S-shaped curve that is flat
                // at each data point.
                val controlX1 = (x1 + x2) / 2f
                path.cubicTo(
                    x1 = controlX1,
                    y1 = y1,
                    x2 = controlX1,
                    y2 = y2,
                    x3 = x2,
                    y3 = y2,
                )
            } else {
                // Two cubics whose control points lie on the segment meet at its midpoint, so
                // together they trace a straight line.
                val controlX1 = (x1 + x2) / 2f
                val controlY1 = (y1 + y2) / 2f
                path.cubicTo(
                    x1 = x1,
                    y1 = y1,
                    x2 = x1,
                    y2 = y1,
                    x3 = controlX1,
                    y3 = controlY1,
                )
                path.cubicTo(
                    x1 = controlX1,
                    y1 = controlY1,
                    x2 = x2,
                    y2 = y2,
                    x3 = x2,
                    y3 = y2,
                )
            }
        }
        // x is recorded for every point, whether or not its segment was drawn.
        xPositions.add(x1.toDouble())
    }
    // The last point's x is the full chart width.
    xPositions.add(chartSize.width.toDouble())

    return PathData(path, xPositions, startIndex, endIndex)
}
