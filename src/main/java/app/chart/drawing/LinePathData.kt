/*
 * Holds a built line path with its point x positions and its drawn index range.
 */
package app.chart.drawing

import androidx.compose.ui.graphics.Path

internal data class PathData(
    val path: Path,
    val xPositions: List<Double>,
    val startIndex: Int,
    val endIndex: Int,
)
