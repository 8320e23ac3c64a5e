/*
 * Constrains an item between a start anchor and nextRef, filling that width and staying centered
 * vertically in the parent.
 */
package com.dalnevan.uae.uds

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class MiddleItemConstraint(
    private val index: Int?,
    private val prevRef: ConstrainedLayoutReference,
    private val nextRef: ConstrainedLayoutReference
) {
    fun applyConstraints(scope: ConstrainScope) {
        with(scope) {
            // A null index marks the first item, which starts at the parent start; prevRef is then
            // ignored.
            if (index == null) start.linkTo(parent.start)
            else start.linkTo(prevRef.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(nextRef.start)
            width = Dimension.fillToConstraints
        }
    }
}
