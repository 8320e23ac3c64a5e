package chart

import androidx.compose.ui.graphics.Brush

/** One column group of the bar chart: its axis label ([id]) and its bar pairs. */
data class BarChartEntry(val id: String, val bars: List<BarGroup>) {
    /** Two bars side by side, such as spending and top-ups. */
    data class BarGroup(val first: BarValue, val second: BarValue)

    data class BarValue(val amount: Double, val gradient: Brush)
}
