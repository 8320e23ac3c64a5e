/*
 * Draws the navigation help icon tinted with the accent colour. It has no content description, so
 * accessibility services treat it as decorative.
 */
package com.dalnevan.uae.ui.payment.screen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ColorPalette

object HelpIconContent {

    @Composable
    fun renderHelpIcon() {
        Icon(
            painter = painterResource(id = R.drawable.ic_help_nav),
            contentDescription = null,
            tint = ColorPalette.accent
        )
    }
}
