/*
 * Places one tab's content, shifting the first tab right by fadeWidth pixels to fill the extra
 * width its layout reserved.
 */
package com.dalnevan.uae.uds

import androidx.compose.ui.layout.Placeable

internal class TabPlacement(
    private val index: Int,
    private val fadeWidth: Int,
    private val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.place(if (index == 0) fadeWidth else 0, 0)
        }
    }
}
