package com.dalnevan.uae.uds

import androidx.constraintlayout.compose.ConstrainScope

// Links top, bottom and end to the parent
internal object ParentEdgeConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // With no start link, the element sits at the parent's end and centres vertically.
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
