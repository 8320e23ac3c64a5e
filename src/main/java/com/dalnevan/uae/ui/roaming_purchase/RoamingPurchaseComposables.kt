/*
 * Shared Compose pieces for the roaming purchase screen; helpIcon is a stored composable lambda.
 */
package com.dalnevan.uae.ui.roaming_purchase

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.ColorPalette

object RoamingPurchaseComposables {

    /**
     * Draws the help drawable tinted with the palette red; the null contentDescription makes
     * accessibility services treat it as decorative.
     */
    val helpIcon: @Composable (() -> Unit) = {
        Icon(
            painterResource(
                R.drawable.ic_uds_help
            ),
            contentDescription = null,
            tint = ColorPalette.red()
        )
    }
}
