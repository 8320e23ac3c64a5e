/*
 * Pins an element to the parent's end edge and centers it vertically by linking both its top and
 * bottom to the parent.
 */
package com.dalnevan.uae.uds

import androidx.constraintlayout.compose.ConstrainScope

internal object EndAlignConstraint {
    fun applyConstraints(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}
