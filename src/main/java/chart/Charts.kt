/*
 * Both charts find their largest amount and hand it, their x labels and a draw lambda to
 * ChartFrame. ChartFrame lays out the y labels, the canvas with its grid and the x labels below,
 * then calls the lambda with the top value that every bar and point is scaled against.
 */
package chart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import chartconfig.AppConfig
import chartconfig.AxisLabelConfig
import chartconfig.BarConfig
import chartconfig.GridConfig
import chartconfig.LabelCount
import chartconfig.LineStyle
import chartconfig.PlanCardData
import kotlin.math.roundToInt

/** Bars per entry (each group's two bars side by side), scaled to the largest amount; no animation. */
@Composable
fun BarChart(
    bars: List<BarChartEntry>,
    modifier: Modifier = Modifier,
    barConfig: BarConfig,
    yAxisLabelConfig: PlanCardData,
    xAxisLabelConfig: AxisLabelConfig,
    gridConfig: GridConfig,
    labelCount: LabelCount,
    animate: Boolean = true,
    emptyChartPlaceholder: List<String> = emptyList(),
) {
    // Largest bar across all groups of all entries; with no bars it is 0.0, and ChartFrame then
    // uses one unit per step as the top.
    val max = bars.flatMap { it.bars }.maxOfOrNull { maxOf(it.first.amount, it.second.amount) } ?: 0.0
    // One x label per entry, from its id; the placeholder labels show only when there are no
    // entries.
    ChartFrame(modifier, max, bars.map { it.id }.ifEmpty { emptyChartPlaceholder },
        yAxisLabelConfig, xAxisLabelConfig, gridConfig, labelCount) { top ->
        val slot = size.width / bars.size.coerceAtLeast(1)
        val w = barConfig.barWidth.toPx()
        val gap = barConfig.spacing.toPx()
        bars.forEachIndexed { i, entry ->
            val values = entry.bars.flatMap { listOf(it.first, it.second) }
            // Centres the entry's bars in its slot: with a slot of 100, two bars 20 wide and a gap
            // of 10, the row is 50 wide and starts 25 into the slot. With no bars, the gap count
            // is held at zero.
            var x = slot * i + (slot - values.size * w - (values.size - 1).coerceAtLeast(0) * gap) / 2
            values.forEach { v ->
                val h = (v.amount / top * size.height).toFloat().coerceAtLeast(0f)
                // The height is the amount over top times the canvas height, clamped at 0, so 50
                // of 200 on 400 px gives 100 px. The corner sits that far above the bottom, so
                // bars grow upwards.
                drawRoundRect(v.gradient, Offset(x, size.height - h), Size(w, h), CornerRadius(barConfig.cornerRadius.toPx()))
                x += w + gap
            }
        }
    }
}

/** One line per item through its segment amounts, filled beneath with the item's surface gradient. */
@Composable
fun LineChart(
    items: List<ChartPoint>,
    modifier: Modifier = Modifier,
    yAxisLabelConfig: PlanCardData,
    xAxisLabelConfig: AxisLabelConfig,
    gridConfig: GridConfig,
    labelCount: LabelCount,
    showPoints: Boolean = true,
    animate: Boolean = true,
    emptyChartPlaceholder: List<String> = emptyList(),
) {
    val max = items.flatMap { it.segments }.maxOfOrNull { it.amount } ?: 0.0
    // Only the first line's segment labels label the x axis. The placeholder shows only when there
    // are no lines at all.
    val labels = items.firstOrNull()?.segments?.map { it.label } ?: emptyChartPlaceholder
    ChartFrame(modifier, max, labels, yAxisLabelConfig, xAxisLabelConfig, gridConfig, labelCount) { top ->
        items.filter { it.segments.isNotEmpty() }.forEach { line ->
            val step = size.width / (line.segments.size - 1).coerceAtLeast(1)
            // Points span the full width: 5 segments on 400 px give a step of 100 and x from 0 to
            // 400. A single segment sits at x 0, since the divisor is held at 1.
            val points = line.segments.mapIndexed { i, s ->
                Offset(i * step, size.height - (s.amount / top * size.height).toFloat().coerceAtLeast(0f))
            }
            val path = Path().apply { points.forEachIndexed { i, p -> if (i == 0) moveTo(p.x, p.y) else lineTo(p.x, p.y) } }
            // The fill follows the line, then drops to the bottom under the last point and returns
            // under the first, enclosing the area below the line.
            val fill = Path().apply {
                addPath(path); lineTo(points.last().x, size.height); lineTo(points.first().x, size.height); close()
            }
            drawPath(fill, Brush.verticalGradient(listOf(line.surfaceGradientStart, line.surfaceGradientEnd)))
            drawPath(path, line.gradientColor, style = Stroke(2.dp.toPx()))
            if (showPoints) points.forEach { drawCircle(line.gradientColor, 3.dp.toPx(), it) }
        }
    }
}

/** Plot area with grid, x labels below it and y labels (value and postfix) on the configured side. */
@Composable
private fun ChartFrame(
    modifier: Modifier,
    maxValue: Double,
    xLabels: List<String>,
    yAxis: PlanCardData,
    xAxis: AxisLabelConfig,
    grid: GridConfig,
    labelCount: LabelCount,
    plot: DrawScope.(top: Double) -> Unit,
) {
    val steps = labelCount.max.coerceAtLeast(1)
    // With no positive amount, the top is one unit per step, so the labels read 0, 1, 2… and the
    // draw lambdas never divide by zero.
    val top = if (maxValue > 0) maxValue else steps.toDouble()
    val yLabels: @Composable () -> Unit = {
        Column(Modifier.fillMaxHeight().padding(horizontal = yAxis.padding), verticalArrangement = Arrangement.SpaceBetween) {
            // Draws steps + 1 labels from top down to 0, each rounded to a whole number: a top of
            // 250 with 5 steps reads 250, 200, 150, 100, 50, 0.
            for (k in steps downTo 0) Text(buildAnnotatedString {
                withStyle(yAxis.style.toSpanStyle()) { append((top * k / steps).roundToInt().toString()) }
                withStyle(yAxis.postfixStyle.toSpanStyle()) { append(" " + yAxis.postfix) }
            }, maxLines = 1)
        }
    }
    Row(modifier) {
        if (yAxis.labelPosition == AppConfig.LabelPosition.Start) yLabels()
        Column(Modifier.weight(1f).fillMaxHeight()) {
            Canvas(Modifier.weight(1f).fillMaxWidth()) {
                if (grid.enabled) {
                    // Inner lines sit at height × (steps − k) / steps. With 4 steps on 400 px,
                    // they fall at 300, 200, 100 and 0; the bottom line is the axis line drawn
                    // next.
                    for (k in 1..steps) gridLine(grid.innerLines, size.height * (steps - k) / steps)
                    gridLine(grid.axisLines, size.height)
                }
                plot(top)
            }
            if (xAxis.enabled) Row(Modifier.fillMaxWidth().padding(top = xAxis.padding)) {
                // Each label gets an equal share of the width, matching BarChart's equal slot per
                // entry.
                xLabels.forEach { Text(it, Modifier.weight(1f), style = xAxis.style, textAlign = TextAlign.Center, maxLines = 1) }
            }
        }
        if (yAxis.labelPosition == AppConfig.LabelPosition.End) yLabels()
    }
}

private fun DrawScope.gridLine(lines: GridConfig.Lines, y: Float) {
    if (!lines.enabled) return
    // A Dashed style uses its interval for both the dash and the gap. Any other style leaves the
    // path effect null, which draws a solid line.
    val dash = (lines.style as? LineStyle.Dashed)?.interval?.toPx()
    drawLine(lines.brush, Offset(0f, y), Offset(size.width, y), 1.dp.toPx(),
        pathEffect = dash?.let { PathEffect.dashPathEffect(floatArrayOf(it, it)) })
}
