/*
 * Holds two reusable composable lambdas that draw drawable icons with empty content descriptions.
 */
package com.dalnevan.uae.ui.profile.vat

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.ColorPalette

object VatIcons {
    /**
     * Unspecified tint keeps the drawable's own colours rather than recolouring it.
     */
    val asteriskIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_uds_asterisk),
            contentDescription = "",
            tint = Color.Unspecified
        )
    }

    /**
     * Unlike the asterisk, this icon is recoloured with the palette's slate blue.
     */
    val arrowDropDownIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_uds_arrow_drop_down_menu_down),
            contentDescription = "",
            tint = ColorPalette.slateBlue()
        )
    }
}
