/*
 * Holds one status step's title, description lines and color, marked @Immutable so Compose can
 * treat instances as stable.
 */
package com.dalnevan.uae.ui.profile.myaccount.dialog

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class StatusStep(
    val title: String,
    val description: List<String>,
    val color: Color,
)
