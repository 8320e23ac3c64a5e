/*
 * Holds one composable lambda that draws the large info drawable tinted red with no content
 * description; getInfoIcon returns that same instance, so every button using it shares one lambda
 * object.
 */
package com.dalnevan.uae.feature.devices.view.common

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppColors2

object CommonIcons {
    val infoIconLambda: @Composable () -> Unit = { InfoIconContent.Content() }

    fun getInfoIcon(): @Composable () -> Unit = infoIconLambda

    private object InfoIconContent {
        @Composable
        fun Content() {
            Icon(
                painter = painterResource(id = R.drawable.ic_uds_info_white_large),
                contentDescription = null,
                tint = AppColors2.red()
            )
        }
    }
}
