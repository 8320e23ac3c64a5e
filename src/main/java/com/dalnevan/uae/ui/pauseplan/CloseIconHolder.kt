/*
 * Exposes the red-tinted close icon as a composable lambda; the drawing function is private, so
 * callers can reach it only through the lambda.
 */
package com.dalnevan.uae.ui.pauseplan

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.ColorPalette

object CloseIconHolder {
    private object CloseIconContent {
        @Composable
        fun drawCloseIcon() {
            Icon(
                painter = painterResource(id = R.drawable.ic_uds_nav_btn_close),
                contentDescription = "contentDescription",
                tint = ColorPalette.red()
            )
        }
    }

    /**
     * Held on the object, so every caller shares one lambda instance.
     */
    val closeIconLambda: @Composable () -> Unit = {
        CloseIconContent.drawCloseIcon()
    }
}
