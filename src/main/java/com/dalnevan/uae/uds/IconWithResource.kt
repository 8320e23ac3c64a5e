/*
 * Holds a drawable resource id and draws it as a Material icon with no tint, so the drawable keeps
 * its own colors.
 */
package com.dalnevan.uae.uds

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

class IconWithResource(
    private val iconRes: Int
) {
    @Composable
    fun renderContent() {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            tint = Color.Unspecified
        )
    }
}
