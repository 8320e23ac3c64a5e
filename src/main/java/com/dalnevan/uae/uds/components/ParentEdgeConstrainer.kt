/*
 * Supplies a constrain lambda that pins a child to one horizontal parent edge: with isStart true
 * it links end to the parent's end, otherwise start to start.
 */
package com.dalnevan.uae.uds.components

import androidx.constraintlayout.compose.ConstrainScope

internal class ParentEdgeConstrainer(
    private val isStart: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        if (isStart) {
            constrainAs.end.linkTo(constrainAs.parent.end)
        } else {
            constrainAs.start.linkTo(constrainAs.parent.start)
        }
    }
}
