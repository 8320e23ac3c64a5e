package com.dalnevan.uae.uds

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

// Links start, top and bottom to the parent, with a 12 dp start and 2 dp bottom margin
internal object StartTopBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, 12.dp)
        constrainAs.top.linkTo(constrainAs.parent.top)
        // With top and bottom both linked it centres vertically; the 2 dp bottom margin shifts it
        // slightly up.
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, 2.dp)
    }
}
