package chart

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * One line of the line chart: its [segments] (running amounts, one per step, each with its axis
 * label), the line's brush and the fill beneath it; [weekGroups] label groups of segments.
 */
data class ChartPoint(
    val id: String = "",
    val segments: List<ChartSegment>,
    val gradientColor: Brush,
    val weekGroups: List<String> = emptyList(),
    val surfaceGradientStart: Color,
    val surfaceGradientEnd: Color,
) {
    data class ChartSegment(val amount: Double, val label: String)
}
