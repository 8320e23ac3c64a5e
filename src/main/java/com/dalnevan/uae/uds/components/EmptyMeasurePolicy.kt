package com.dalnevan.uae.uds.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/** Empty measure policy where we don't place anything. */
internal object EmptyMeasurePolicy : MeasurePolicy {

    /**
     * Measurables are ignored; the size equals the minimum constraints, so fixed constraints give
     * exactly that size and loose ones give 0 x 0.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult =
        layout(constraints.minWidth, constraints.minHeight) {
            // we don't place anything.
        }
}
