/*
 * Holds one shared composable lambda that draws the help icon tinted red, so screens reuse a
 * single instance.
 */
package com.dalnevan.uae.ui.recharge

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppColors2

internal object RechargeComposableHolder {

    val helpIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_uds_help),
            contentDescription = null,
            tint = AppColors2.red(),
        )
    }
}
