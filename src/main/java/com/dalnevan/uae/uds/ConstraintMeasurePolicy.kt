/*
 * Runs a constraint-layout measure pass. The measurer sizes every child against the incoming
 * constraints and the inline constraint set. The returned layout takes that width and height and
 * hands placement to PlacementBlock, so the same measurer positions the children afterwards.
 */
package com.dalnevan.uae.uds

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

// Measures the children with the constraint set and lays them out through the measurer
internal class ConstraintMeasurePolicy(
    private val state: MutableState<Unit>,
    private val measurer: Measurer,
    private val dsl: ConstraintSetForInlineDsl,
    private val measureFlags: Int,
    private val state2: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // The state reads make measurement observe both states
        state.value
        // This must run before layout(), because the placement block lays children out from what
        // this call computed; reordering would place children from a stale pass.
        val result = measurer.performMeasure(constraints, layoutDirection, dsl, measurables, measureFlags)
        state2.value
        return layout(
            result.width,
            result.height,
            placementBlock = PlacementBlock(measurer, measurables)
        )
    }
}
