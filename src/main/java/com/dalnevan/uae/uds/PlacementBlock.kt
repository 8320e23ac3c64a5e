/*
 * Placement lambda handed to layout() by ConstraintMeasurePolicy. It asks the measurer to position
 * the children using the results of the measure pass that ran just before it.
 */
package com.dalnevan.uae.uds

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

// Places the measured children through the measurer
internal class PlacementBlock(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables)
    }
}
