/*
 * A member extension, usable only within this object's scope, that places an element 12 dp from
 * the parent start and centers it vertically between the parent top and a point 2 dp above the
 * parent bottom.
 */
package com.dalnevan.uae.uds

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object StartTopBottomConstraint {
        fun ConstrainScope.applyConstraints() {
            this@applyConstraints.start.linkTo(parent.start, 12.dp)
            this@applyConstraints.top.linkTo(parent.top)
            this@applyConstraints.bottom.linkTo(parent.bottom, margin = 2.dp)
        }
    }
