/*
 * Draws a tab title and writes its measured width into a shared snapshot list at the tab's index.
 * The layout callback converts the pixel width to Dp, and writing to tabWidths recomposes any
 * composable that reads that list.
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

internal class TabLabelContent(
    private val item: TabButtonItem,
    private val selected: Boolean,
    private val index: Int,
    private val density: Density,
    private val tabWidths: SnapshotStateList<Dp>
) {
    @Composable
    fun Content() {
        // A selected tab uses teal at full alpha and the others use alpha 0.6. The callback is
        // remembered with index and density as keys, so it is rebuilt only when one of them
        // changes.
        Text(
            text = item.title,
            modifier = Modifier.paddingBottom(4.dp),
            style = TextStyles.button14SemiBold().merge(
                TextStyle(color = if (selected) teal else teal.copy(alpha = 0.6f))
            ),
            onTextLayout = remember(index, density) {
                { result: TextLayoutResult -> measureTabWidth(tabWidths, index, density, result) }
            }
        )
    }

    /**
     * tabWidths must already have an entry at index, because setting an index outside a
     * SnapshotStateList's size throws. For example, a layout 168 px wide at density 2.0 stores
     * 84.dp.
     */
    private fun measureTabWidth(
        tabWidths: SnapshotStateList<Dp>,
        index: Int,
        density: Density,
        textLayoutResult: TextLayoutResult
    ) {
        tabWidths[index] = with(density) {
            textLayoutResult.size.width.toDp()
        }
    }
}
