package chartconfig

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Settings of the payment-history charts (chart.BarChart, chart.LineChart), written from their callers.

object AppConfig {
    /** The side of the chart the y-axis labels sit on. */
    enum class LabelPosition { Start, End }
}

/** X-axis labels: shown or not, their style and the gap above them. */
data class AxisLabelConfig(val enabled: Boolean = true, val style: TextStyle = TextStyle.Default, val padding: Dp = 0.dp)

/** Y-axis labels: style, gap to the plot, a unit text after each value and its style, side. */
data class PlanCardData(
    val style: TextStyle = TextStyle.Default,
    val padding: Dp = 0.dp,
    val postfix: String = "",
    val postfixStyle: TextStyle = style,
    val labelPosition: AppConfig.LabelPosition = AppConfig.LabelPosition.Start,
)

/** Bars: the gap between neighbours, their width and corner radius. */
data class BarConfig(val spacing: Dp, val barWidth: Dp, val cornerRadius: Dp = 0.dp)

sealed class LineStyle {
    object Solid : LineStyle()
    class Dashed(val interval: Dp = 4.dp) : LineStyle()
}

/** The grid: on or off, the base line and the inner horizontal lines. */
data class GridConfig(val enabled: Boolean, val axisLines: Lines, val innerLines: Lines) {
    data class Lines(val enabled: Boolean, val style: LineStyle, val brush: Brush)
}

/** Y-axis steps; [max] is the number of steps above zero. */
data class LabelCount(val max: Int, val medium: Int, val min: Int)
