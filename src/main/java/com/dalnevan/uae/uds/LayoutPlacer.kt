/*
 * A placement lambda that lays out the stored measurables through the measurer inside the
 * placement scope it is given.
 */
package com.dalnevan.uae.uds

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class LayoutPlacer(private val measurer: Measurer, private val measurables: List<Measurable>) :
    (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // performLayout is a member extension of Measurer, so it can only be called inside
        // with(measurer).
        with(measurer) {
            placementScope.performLayout(measurables)
        }
    }
}
