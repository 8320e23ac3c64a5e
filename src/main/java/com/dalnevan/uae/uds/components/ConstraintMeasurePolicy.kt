/*
 * Implements a Compose MeasurePolicy that hands both measuring and placing of children to a
 * ConstraintLayout Measurer driven by an inline-DSL constraint set. Two boolean states are read
 * during measure only so that Compose records them as dependencies; their values are never used.
 */
package com.dalnevan.uae.uds.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class ConstraintMeasurePolicy(
    private val recomposeCompareStateFalse: MutableState<Boolean>,
    private val measurer: Measurer,
    private val dsl: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val recomposeChangeRemeasure: MutableState<Boolean>,
) : MeasurePolicy {
    /**
     * The container takes exactly the size the Measurer computes, and the incoming constraints are
     * only passed through to it.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Read so that measurement is repeated when this state changes.
        recomposeCompareStateFalse.value
        // Perform the measure pass.
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            dsl,
            measurables,
            optimizationLevel
        )

        // Read so that measurement is repeated when this state changes.
        recomposeChangeRemeasure.value
        return layout(size.width, size.height) {
            // The placement block runs after the measure above, so performLayout works on the
            // results of that measure pass.
            measurer.performLayout(this, measurables)
        }
    }
}
