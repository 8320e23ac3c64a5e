/*
 * Draws one tab title in full teal when its page is current, and in teal at 0.6 alpha otherwise.
 * On every text layout it writes the title's width into the shared measuredWidths list.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class TabLabel(
    private val pagerState: PagerState,
    private val page: Int,
    private val text: String,
    private val density: Density,
    private val measuredWidths: SnapshotStateList<Dp>
) {
    @Composable
    fun renderLabel() {
        // The callback is remembered by page and density only, so it keeps the measuredWidths list
        // it was first built with.
        Text(
            text = text,
            style = TextStyles.button14SemiBold.merge(
                TextStyle(color = if (pagerState.currentPage == page) ColorPalette.teal else ColorPalette.teal.copy(alpha = 0.6f))
            ),
            onTextLayout = remember(page, density) { TabWidthMeasure(measuredWidths, page, density) }
        )
    }
}
