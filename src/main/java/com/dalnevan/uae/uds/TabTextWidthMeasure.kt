/*
 * Draws one tab title and, after every text layout, writes its measured width in dp into the
 * shared tabWidths list at this tab's index. Selected titles are full teal, others teal at 60%
 * alpha.
 */
package com.dalnevan.uae.uds

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import modifiers.paddingBottom

class TabTextWidthMeasure(
    private val item: TabButtonItem,
    private val selected: Boolean,
    private val index: Int,
    private val density: Density,
    private val tabWidths: SnapshotStateList<Dp>,
) {
    // Stores the laid-out text width of this tab in dp
    private fun updateTabWidth(
        tabWidths: SnapshotStateList<Dp>,
        index: Int,
        density: Density,
        textLayoutResult: TextLayoutResult,
    ) {
        // set replaces an existing slot, so the list must already hold an entry for this index; an
        // index past its end throws IndexOutOfBoundsException.
        tabWidths.set(
            index,
            density.run {
                // The width is in pixels and toDp divides it by the density, so 84px at density
                // 2.0 gives 42dp.
                val width = textLayoutResult.size.width
                width.toDp()
            }
        )
    }

    @Composable
    fun content() {
        Text(
            text = item.title,
            modifier = Modifier.paddingBottom(4.dp),
            onTextLayout = remember(index, density) {
                { textLayoutResult: TextLayoutResult ->
                    updateTabWidth(tabWidths, index, density, textLayoutResult)
                }
            },
            style = TextStyles.button14SemiBold.merge(
                TextStyle(color = if (selected) ColorPalette.teal else ColorPalette.teal.copy(alpha = 0.6f))
            )
        )
    }
}
