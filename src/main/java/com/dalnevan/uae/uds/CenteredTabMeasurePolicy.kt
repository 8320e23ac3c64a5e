/*
 * Measures one tab and pads the first and last tabs so that either one sits centered across the
 * full width of the enclosing box when the row is scrolled to that end. The tab is then placed
 * through TabPlacement at the start offset.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal class CenteredTabMeasurePolicy(
    private val boxScope: BoxWithConstraintsScope,
    private val index: Int,
    private val titles: List<String>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Only the first child is measured, and an empty list makes first() throw.
        val placeable = measurables.first().measure(constraints)
        val totalWidth = with(boxScope) { maxWidth.roundToPx() }
        // This is half the spare width. For example, a 1080 px box and a 280 px tab give 400 px
        // before the first tab.
        val startPadding = if (index == 0) (totalWidth - placeable.width) / 2 else 0
        val endPadding = if (index == titles.lastIndex) (totalWidth - placeable.width) / 2 else 0
        val totalItemWidth = placeable.width + startPadding + endPadding
        return layout(totalItemWidth, placeable.height) {
            TabPlacement(
                placeable = placeable,
                tabIndex = index,
                start = startPadding
            ).placeAt(this)
        }
    }
}
