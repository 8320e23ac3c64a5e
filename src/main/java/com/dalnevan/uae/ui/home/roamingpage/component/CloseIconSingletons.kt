/*
 * Provides a composable lambda that draws the close drawable tinted with lightYellow, reachable
 * through three names. closeIconLambda is initialized from CloseIconLambda.content, and
 * closeIcon's getter returns closeIconLambda, so all three yield the same lambda instance.
 */
package com.dalnevan.uae.ui.home.roamingpage.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ColorPalette

object CloseIconSingletons {
    /**
     *   Singleton for the lambda CloseIcon
     **/
    object CloseIconLambda {
        val content: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.ic_uds_nav_btn_close),
                contentDescription = "contentDescription",
                tint = ColorPalette.lightYellow
            )
        }
    }

    // Property to store the singleton instance
    val closeIconLambda: @Composable () -> Unit = CloseIconLambda.content
    val closeIcon: @Composable () -> Unit
        get() = closeIconLambda
}
