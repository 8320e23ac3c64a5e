/*
 * Supplies a constrain lambda that aligns a child's top and bottom with a reference and places it
 * beside that reference: ending at the reference's start when isStart is true, otherwise starting
 * at its end.
 */
package com.dalnevan.uae.uds.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ReferenceEdgeConstrainer(
    private val reference: ConstrainedLayoutReference,
    private val isStart: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(reference.top)
        constrainAs.bottom.linkTo(reference.bottom)
        if (isStart) {
            constrainAs.end.linkTo(reference.start)
        } else {
            constrainAs.start.linkTo(reference.end)
        }
    }
}
