/*
 * Holds a reusable composable lambda that draws the new-phone icon tinted light yellow.
 */
package com.dalnevan.uae.feature.devices.view.newphone

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dalnevan.uae.uds.DrawableRes
import com.dalnevan.uae.uds.lightYellow

object NewPhoneComposables {
    val NewPhoneIconContent: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(DrawableRes.newPhoneIcon),
            contentDescription = null,
            tint = lightYellow
        )
    }
}
