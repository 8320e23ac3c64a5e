/*
 * Supplies one shared composable lambda that draws the close drawable as a Material 3 Icon tinted
 * with the design system's red.
 */
package com.dalnevan.uae.ui.country_rates

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppColors2

/**
 * Holds the close (X) icon content.
 */
internal object CloseIconHolder {
    val closeIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_uds_nav_btn_close),
            contentDescription = "contentDescription",
            tint = AppColors2.red()
        )
    }
}
