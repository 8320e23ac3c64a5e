/*
 * Holds a built line path, each point's x position, and the drawn index range.
 */
package chart.line

import androidx.compose.ui.graphics.Path

internal data class PathData(
    val path: Path,
    val xPositions: List<Double>,
    val startIndex: Int,
    val endIndex: Int,
)
