package com.dalnevan.uae.designsystem

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * Icon slot composables.
 *
 * Exposed as a singleton so callers can reference stable instances and avoid
 * recreating composable lambdas on each recomposition.
 */
object UdsIconSlots {
    /** Renders the leading Icon. */
    val leadingIconSlot: @Composable () -> Unit = {
        Icon(painter = painterResource(Drawable.leadingIcon), contentDescription = "", tint = Color.Unspecified)
    }

    /** Empty slot; renders nothing. */
    val emptySlotA: @Composable () -> Unit = { }

    /** Renders the trailing Icon. */
    val trailingIconSlot: @Composable () -> Unit = {
        Icon(painter = painterResource(Drawable.trailingIcon), contentDescription = "", tint = Color.Unspecified)
    }

    /** Empty slot; renders nothing. */
    val emptySlotB: @Composable () -> Unit = { }
}
