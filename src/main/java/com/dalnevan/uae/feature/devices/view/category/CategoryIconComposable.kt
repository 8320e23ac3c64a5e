/*
 * Draws the category icon from DrawableRes.categoryIcon, tinted with LightYellow, as a single
 * Material3 Icon.
 */
package com.dalnevan.uae.feature.devices.view.category

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dalnevan.uae.uds.DrawableRes
import com.dalnevan.uae.uds.LightYellow

object CategoryIconComposable {
    @Composable
    fun Content() {
        // Because contentDescription is null, accessibility services treat this icon as decorative
        // and do not announce it.
        Icon(
            painter = painterResource(
                id = DrawableRes.categoryIcon
            ),
            contentDescription = null,
            tint = LightYellow
        )
    }
}
