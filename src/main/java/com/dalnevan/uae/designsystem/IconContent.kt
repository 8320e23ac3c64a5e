/*
 * Draws a drawable resource as an icon in its own colors, with no tint and an empty content
 * description.
 */
package com.dalnevan.uae.designsystem

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

internal class IconContent(
    private val iconRes: Int
) {
    @Composable
    fun Content() {
        Icon(
            painter = painterResource(iconRes),
            tint = Color.Unspecified,
            contentDescription = ""
        )
    }
}
