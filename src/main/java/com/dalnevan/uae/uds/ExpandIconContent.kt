/*
 * Draws the expanded or collapsed icon chosen from a shared Boolean state, so the icon follows
 * whatever code flips that state.
 */
package com.dalnevan.uae.uds

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

internal class ExpandIconContent(
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    fun renderIcon() {
        // Reading expanded.value here makes the icon recompose on each change, and the Unspecified
        // tint keeps the drawable's own colors.
        Icon(
            painter = painterResource(
                if (expanded.value) DrawableRes2.iconExpanded
                else DrawableRes2.iconCollapsed
            ),
            contentDescription = "",
            tint = Color.Unspecified
        )
    }
}
