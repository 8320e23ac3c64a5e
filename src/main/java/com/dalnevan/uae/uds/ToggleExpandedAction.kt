package com.dalnevan.uae.uds

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

// Flips the state and marks the constraint set as dirty
internal class ToggleExpandedAction(
    private val state: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
        // The state flip schedules a re-measure of readers; knownDirty marks the constraint set as
        // changed for it.
        constraintSet.knownDirty = true
    }
}
