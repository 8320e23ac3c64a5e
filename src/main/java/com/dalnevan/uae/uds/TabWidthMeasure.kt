/*
 * Text layout callback that converts the laid-out width from px to dp and stores it in this page's
 * slot. For example, 200px at density 2.5 becomes 80dp. The write triggers the underline's
 * recomposition and animation.
 */
package com.dalnevan.uae.uds

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class TabWidthMeasure(
    private val measuredWidths: SnapshotStateList<Dp>,
    private val page: Int,
    private val density: Density
) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        measuredWidths[page] = with(density) { result.size.width.toDp() }
    }
}
