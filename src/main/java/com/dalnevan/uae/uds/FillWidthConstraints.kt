package com.dalnevan.uae.uds

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Fills the width between the icon (or the parent start when there is no icon) and the following reference
internal class FillWidthConstraints(
    private val item: DropDownInput,
    private val iconRef: ConstrainedLayoutReference,
    private val textRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Without an icon the start anchors to the parent, and iconRef is ignored.
        if (item.icon == null) {
            constrainAs.start.linkTo(constrainAs.parent.start)
        } else {
            constrainAs.start.linkTo(iconRef.end)
        }
        constrainAs.end.linkTo(textRef.start)
        // Width becomes the gap between the two anchors, not the content width, so long text
        // cannot push textRef aside.
        constrainAs.width = Dimension.fillToConstraints
    }
}
