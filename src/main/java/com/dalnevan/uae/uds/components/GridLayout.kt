/*
 * Arranges children into equal-width columns, dealing them out in turn so child i goes to column i
 * % columns. Measurement fixes each child's width and sums heights per column. Placement then
 * stacks each column from the top, so columns fill independently rather than in aligned rows.
 */
package com.dalnevan.uae.uds.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
public fun GridLayout(
    modifier: Modifier = Modifier,
    columns: Int = 2,
    horizontalSpacing: Dp = 0.dp,
    verticalSpacing: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    // The policy is rebuilt only when the column count or a spacing changes.
    val measurePolicy = remember(columns, horizontalSpacing, verticalSpacing) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                if (measurables.isEmpty()) {
                    // With no children the layout takes the smallest size its parent allows.
                    return layout(constraints.minWidth, constraints.minHeight) {}
                }

                val columnWidths = IntArray(columns) { 0 }
                // Every column gets the width left after the gaps, split evenly and truncated:
                // 1000 px, 2 columns and 20 px spacing give (1000 - 20) / 2 = 490 px.
                repeat(columns) { columnIndex ->
                    columnWidths[columnIndex] =
                        ((constraints.maxWidth - horizontalSpacing.toPx() * (columns - 1)) / columns).toInt()
                }

                val columnHeights = IntArray(columns) { 0 }
                val placeables = measurables.mapIndexed { index, measurable ->
                    val column = index % columns
                    // Equal min and max width force the child to the column width; height keeps
                    // the parent's limits.
                    val placeable = measurable.measure(
                        constraints.copy(
                            minWidth = columnWidths[column],
                            maxWidth = columnWidths[column]
                        )
                    )
                    columnHeights[column] += placeable.height
                    placeable
                }

                // Ceiling division: 5 children in 3 columns give (5 + 2) / 3 = 2 rows.
                val rows = (measurables.size + columns - 1) / columns
                val verticalSpace = verticalSpacing.toPx().toInt()
                // Tallest column plus one truncated vertical gap between each pair of rows.
                val height = columnHeights.maxOrNull()?.plus(verticalSpace * (rows - 1)) ?: 0

                return layout(constraints.maxWidth, height) {
                    placeChildren(placeables, columnWidths, horizontalSpacing.toPx(), verticalSpace)
                }
            }

            // Places children column by column, stacking each column's items vertically.
            private fun Placeable.PlacementScope.placeChildren(
                placeables: List<Placeable>, columnWidths: IntArray,
                horizontalSpacingPx: Float,
                verticalSpacingPx: Int
            ) {
                val columnY = IntArray(columns) { 0 }
                placeables.forEachIndexed { index, placeable ->
                    val column = index % columns
                    // With the 490 px example, column 1 starts at 1 * (490 + 20) = 510.
                    placeable.placeRelative(
                        x = column * (columnWidths[column] + horizontalSpacingPx.toInt()),
                        y = columnY[column]
                    )
                    // Each column keeps its own running y, so a tall child pushes down only its
                    // own column.
                    columnY[column] += placeable.height + verticalSpacingPx
                }
            }
        }
    }

    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
