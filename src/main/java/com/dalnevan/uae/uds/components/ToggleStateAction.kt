/*
 * Supplies an action that flips a boolean state and marks the inline constraint set as known
 * dirty, so the constraint set is treated as changed on the next measure.
 */
package com.dalnevan.uae.uds.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ToggleStateAction(
    private val phaseChangeEvaluationEnabledState: MutableState<Boolean>,
    private val dsl: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        phaseChangeEvaluationEnabledState.value = !phaseChangeEvaluationEnabledState.value
        dsl.knownDirty = true
    }
}
