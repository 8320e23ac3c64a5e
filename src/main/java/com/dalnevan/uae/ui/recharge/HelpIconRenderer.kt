/*
 * Draws the help drawable as a Material icon tinted light yellow, with a null content description,
 * so accessibility services treat the icon as decorative.
 */
package com.dalnevan.uae.ui.recharge

import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ColorPalette

object HelpIconRenderer {
    @androidx.compose.runtime.Composable
    fun RenderHelpIcon() {
        androidx.compose.material.Icon(
            painter = androidx.compose.ui.res.painterResource(id = R.drawable.ic_uds_help),
            contentDescription = null,
            tint = ColorPalette.lightYellow
        )
    }
}
