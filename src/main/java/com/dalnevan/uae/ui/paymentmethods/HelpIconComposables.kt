/*
 * Provides a shared composable lambda that draws the help drawable as an icon tinted light yellow
 * from the palette.
 */
package com.dalnevan.uae.ui.paymentmethods

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ColorPalette

/**
 * As an object, the lambda is created once and reused; the null content description marks the icon
 * as decorative for accessibility services.
 */
object HelpIconComposables {
    // Tinted help icon used on the payment methods screen
    val composableLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_uds_help),
            contentDescription = null,
            tint = ColorPalette.lightYellow
        )
    }
}
