/*
 * Provides one composable that draws the help drawable tinted light yellow; the null content
 * description leaves it undescribed for accessibility services.
 */
package com.dalnevan.uae.ui.roaming_purchase

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ColorPalette

object HelpIconComposable {
    @Composable
    fun renderHelpIcon() {
        Icon(
            painter = painterResource(id = R.drawable.ic_uds_help),
            contentDescription = null,
            tint = ColorPalette.lightYellow
        )
    }
}
