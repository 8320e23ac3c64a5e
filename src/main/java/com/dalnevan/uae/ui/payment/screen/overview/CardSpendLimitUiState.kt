/*
 * Holds a close icon that NavBarContent passes as its close button's content.
 */
package com.dalnevan.uae.ui.payment.screen.overview

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ColorPalette

object CardSpendLimitUiState {

    /**
     * Draws the close drawable tinted light yellow; the caller sets the button size, which is 24
     * dp in NavBarContent.
     */
    val closeIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_uds_nav_btn_close),
            contentDescription = "contentDescription",
            tint = ColorPalette.lightYellow
        )
    }

}
